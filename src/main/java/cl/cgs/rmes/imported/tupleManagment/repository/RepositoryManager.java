/*
 * Owns the chain's repositories in order and saves them as Repository children of one element.
 * replace needs original in the list, since indexOf gives -1 otherwise and set then throws
 * IndexOutOfBoundsException.
 */
package cl.cgs.rmes.imported.tupleManagment.repository;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.Tuple;
import cl.toolkas.odb.core.ODBContext;
import cl.toolkas.odb.core.ODBElement;
import cl.toolkas.odb.core.ODBException;
import cl.toolkas.odb.core.ODBPersistent;
import java.util.ArrayList;
import java.util.List;

public class RepositoryManager implements IRepositoryManager, ODBPersistent {
    private final List<IRepository> repositories = new ArrayList<IRepository>();

    public void addRepository(IRepository repository) { repositories.add(repository); }

    /** Puts processed in the place of original. */
    public void replace(IRepository original, IRepository processed, Chain chain) { repositories.set(repositories.indexOf(original), processed); }
    public List<IRepository> getRepositories() { return repositories; }

    /**
     * A new list each call: adding to it leaves the repositories alone, though the Tuple objects
     * are the same.
     */
    public List<Tuple> getAllTuples() {
        List<Tuple> all = new ArrayList<Tuple>();
        for (IRepository repository : repositories) {
            all.addAll(repository.getAllTuples());
        }
        return all;
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        for (IRepository repository : repositories) {
            e.addChild(repository.persist(ctx));
        }
        return e;
    }

    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Every saved child comes back as a Repository and is appended after those already held.
        for (ODBElement c : e.getChildren("Repository")) {
            Repository repository = new Repository();
            repository.restore(c, ctx);
            repositories.add(repository);
        }
    }

    public String getDescriptorName() { return "RepositoryManager"; }
}
