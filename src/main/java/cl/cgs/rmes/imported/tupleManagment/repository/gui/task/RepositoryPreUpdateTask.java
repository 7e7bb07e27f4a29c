/*
 * Builds the processed repository through the supplied processor and registers it in the chain's
 * repository manager. It adds the repository when the processor reports a new one, and otherwise
 * replaces the original with the processed version. Instead of throwing, run records the outcome
 * in result and keeps the caught exception in the matching field, so callers read getResult or
 * getException after the task ends. A warning keeps the repository data carried by the exception
 * so the caller can still go on with it; every other failure clears it.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.imported.tupleIO.TupleReaderException;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepository;
import cl.cgs.rmes.imported.tupleManagment.repository.IRepositoryManager;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.basic.BasicRepositoryData;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict.ConflictException;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.util.IRepositoryUpdateProcessor;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.WarningException;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

public class RepositoryPreUpdateTask extends IndeterminateMesTask {

	/* IRepositoryUpdateProcessor */
	protected IRepositoryUpdateProcessor processor;

	/* Resultado */
	protected RepositoryPreUpdateTaskResult result = RepositoryPreUpdateTaskResult.OK;

	protected TupleReaderException csvException = null;

	protected ConflictException conflictException = null;

	protected WarningException warningException = null;

	protected Exception unknownException = null;

	protected BasicRepositoryData brData = null;

	public RepositoryPreUpdateTask(
			final IRepositoryUpdateProcessor processor) {
		super();
		this.processor = processor;
	}

	@Override
	public void run() {
	try {
		// If this throws, the add or replace below never runs and the manager is left as it was.
		brData = processor.createBasicRepository();
		result = RepositoryPreUpdateTaskResult.OK;
		final Chain chain = processor.getChain();
		
		final IRepositoryManager repositoryManager = chain.getRepositoryManager();
		if (processor.isNewRep()) {
			final IRepository prRep = brData.getProcessedRepository();
			repositoryManager.addRepository(prRep);
		} else {
			final IRepository orRep = brData.getOriginalRepository();
			final IRepository prRep = brData.getProcessedRepository();
			repositoryManager.replace(orRep, prRep, chain);
		}
		
	} catch (final TupleReaderException ex) {
		brData = null;
		csvException = ex;
		result = RepositoryPreUpdateTaskResult.TUPLE_READER_EXCEPTION;
		
	} catch (final ConflictException ex) {
		brData = null;
		conflictException = ex;
		result = RepositoryPreUpdateTaskResult.CONFLICT_EXCEPTION;
		
	} catch (final WarningException ex) {
		// Unlike the other failures, the data survives, so a warning can be confirmed and the
		// update continued.
		brData = ex.getBasicRepositoryData();
		warningException = ex;
		result = RepositoryPreUpdateTaskResult.WARNING_EXCEPTION;
		
	} catch (final Exception ex) {
		brData = null;
		unknownException = ex;
		result = RepositoryPreUpdateTaskResult.UNKNOWN_EXCEPTION;
	}
	}

	public RepositoryPreUpdateTaskResult getResult() {
		return result;
	}

	public TupleReaderException getCsvException() {
		return csvException;
	}

	public ConflictException getConflictException() {
		return conflictException;
	}

	public WarningException getWarningException() {
		return warningException;
	}

	public Exception getUnknownException() {
		return unknownException;
	}

	/**
	 * Chooses by result, not by which field is non-null, so an exception left over from an earlier
	 * run is never returned. Example: after a ConflictException, result is CONFLICT_EXCEPTION and
	 * this returns conflictException; on OK it returns null.
	 */
	public Exception getException() {
		switch (result) {
		case TUPLE_READER_EXCEPTION:
			return csvException;
		case CONFLICT_EXCEPTION:
			return conflictException;
		case WARNING_EXCEPTION:
			return warningException;
		case UNKNOWN_EXCEPTION:
			return unknownException;
		case OK:
			return null;
		// Every current constant has a case, so this is reached only if a constant is added
		// without one.
		default:
			throw new RuntimeException("Tipo de excepcion no reconocida: "
					+ result);
		}
	}

	public BasicRepositoryData getBasicRepositoryData() {
		return brData;
	}
	
	

}
