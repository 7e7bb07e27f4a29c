/*
 * Outcome codes for a repository pre-task: one failure kind or OK.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

public enum RepositoryPreTaskResult {

	CSV_EXCEPTION,

	CONFLICT_EXCEPTION,

	WARNING_EXCEPTION,

	OK;

}
