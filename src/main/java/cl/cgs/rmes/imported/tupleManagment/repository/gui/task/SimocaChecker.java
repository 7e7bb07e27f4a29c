/*
 * Tells whether a tuple still triggers a given not-found warning by looking up its id in the
 * SIMOCA manager of the subsystem's chain.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.CauseRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.SymptomRf;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.gui.warning.Warning;
import cl.cgs.rmes.resources.Utilities;

import java.util.List;

public class SimocaChecker {

	public boolean checkTuple(final Tuple tuple, final Subsystem ss,
			final Warning warning) {

		// The chain is resolved from the subsystem on every call.
		final SimocaManagerNew simocaManager = Utilities.findChain(ss).getSimocaManager();
		// True means the id is missing, so the warning still applies; for example, a cause id
		// absent from the manager makes getCause return null and this returns true.
		if (warning == Warning.FAILUREMODE_NOT_FOUND) {
			final String id = tuple.getFailureModeId();
			// Failure modes are looked up within the subsystem; causes and symptoms by id alone.
			final FailureModeRf failureMode = simocaManager.getFailureMode(id,
					ss);
			return failureMode == null;
		} else if (warning == Warning.CAUSE_NOT_FOUND) {
			final String id = tuple.getCauseId();
			final CauseRf cause = simocaManager.getCause(id);
			return cause == null;
		} else if (warning == Warning.SYMPTOM_NOT_FOUND) {
			final String id = tuple.getSymptomId();
			final SymptomRf symptom = simocaManager.getSymptom(id);
			return symptom == null;
		} else {
			// Any other warning kind is rejected.
			throw new RuntimeException("Se debe indicar un Warning valido!");
		}

	}

	public List<String> getListIdFms() {
		return null;
	}

	public List<String> getListIdCauses() {
		return null;
	}

	public List<String> getListIdSymptoms() {
		return null;
	}

}
