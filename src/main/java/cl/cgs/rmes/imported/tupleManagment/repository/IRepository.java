/*
 * A named set of tuples that is saved and restored through ODB.
 */
package cl.cgs.rmes.imported.tupleManagment.repository;

import cl.cgs.rmes.imported.Tuple;
import cl.toolkas.odb.core.ODBPersistent;
import java.util.List;

public interface IRepository extends ODBPersistent {
    String getName();

    List<Tuple> getAllTuples();
}
