/*
 * Builds the data for an import and tells whether it adds a repository or replaces one.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.util;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;

public interface IRepositoryUpdateProcessor {
    BasicRepositoryData createBasicRepository() throws Exception;

    Chain getChain();

    boolean isNewRep();
}
