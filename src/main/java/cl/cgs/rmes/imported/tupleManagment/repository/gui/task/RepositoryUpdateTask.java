/*
 * Commits repository data prepared earlier. A new repository is optionally cleaned and then added
 * to the chain's manager, and an existing one has its original replaced by the processed version.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.StringUtils;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.List;

public class RepositoryUpdateTask extends IndeterminateMesTask {

	

	private Chain chain;
	private BasicRepositoryData brData;

	/**
	 * Set once at construction; it only affects new repositories.
	 */
	private final boolean filterCharaters;

	public RepositoryUpdateTask(final Chain chain,
			final BasicRepositoryData brData, final boolean filterCharacter) {
		super();
		this.chain = chain;
		this.brData = brData;
		this.filterCharaters = filterCharacter;
	}

	@Override
public void run() {
		final IRepositoryManager repositoryManager = chain.getRepositoryManager();
		
		if (brData.isNewRepository()) {
			final IRepository prRep = brData.getProcessedRepository();
			final List<Tuple> tuplas = prRep.getAllTuples();
			// The failure mode, cause and symptom ids of every tuple pass through
			// StringUtils.cleanString before the repository is handed to addRepository.
			if (filterCharaters) {
				for (Tuple tuple : tuplas) {
					tuple.setFailureModeId(StringUtils.cleanString(tuple
							.getFailureModeId()));
					tuple.setCauseId(StringUtils.cleanString(tuple.getCauseId()));
					tuple.setSymptomId(StringUtils.cleanString(tuple
							.getSymptomId()));
				}
			}
			repositoryManager.addRepository(prRep);
			
		} else {
			// No cleaning happens on this path, even when filtering was requested.
			final IRepository orRep = brData.getOriginalRepository();
			final IRepository prRep = brData.getProcessedRepository();
		
			repositoryManager.replace(orRep, prRep,chain);
		}


}

	/**
	 * Reports that the task cannot be interrupted once started.
	 */
	public boolean isStopable() {
		return false;
	}

}
