/*
 * The chain's repositories: add one, put a processed one in its original's place, list them, or
 * gather all their tuples.
 */
package cl.cgs.rmes.imported.tupleManagment.repository;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.Tuple;
import java.util.List;

public interface IRepositoryManager {
    void addRepository(IRepository repository);

    void replace(IRepository original, IRepository processed, Chain chain);

    List<IRepository> getRepositories();

    /** The tuples of every repository. */
    List<Tuple> getAllTuples();
}
