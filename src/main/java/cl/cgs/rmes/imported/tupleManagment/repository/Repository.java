/*
 * A named tuple list held in memory; getAllTuples hands out the live list, which the update
 * processor fills directly. It saves as one element with a name attribute and one Tuple child per
 * tuple.
 */
package cl.cgs.rmes.imported.tupleManagment.repository;

import cl.cgs.rmes.imported.Tuple;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;
import java.util.ArrayList;
import java.util.List;

public class Repository implements IRepository {
    private String name;
    private final List<Tuple> tuples = new ArrayList<Tuple>();

    public Repository() {
    }

    public Repository(String name) { this.name = name; }
    public String getName() { return name; }
    public List<Tuple> getAllTuples() { return tuples; }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        for (Tuple tuple : tuples) {
            e.addChild(tuple.persist(ctx));
        }
        return e;
    }

    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        name = e.getAttribute("name", "");
        // Appends to the tuples already held rather than replacing them; only children named Tuple
        // are read, and a missing name becomes empty text.
        for (ODBElement c : e.getChildren("Tuple")) {
            Tuple tuple = new Tuple();
            tuple.restore(c, ctx);
            tuples.add(tuple);
        }
    }

    public String getDescriptorName() { return "Repository"; }
}
