/*
 * Pairs the repository read from a file with the one of the same name it replaces; original is
 * null when there is none, which isNewRepository reports.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;

public class BasicRepositoryData {
    private final IRepository original, processed;

    public BasicRepositoryData(IRepository original, IRepository processed) {
        this.original = original;
        this.processed = processed;
    }

    public IRepository getOriginalRepository() {
        return original;
    }

    public IRepository getProcessedRepository() {
        return processed;
    }

    public boolean isNewRepository() {
        return original == null;
    }
}
