/*
 * Outcome of RepositoryPreUpdateTask.run; selects which stored exception getException returns.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.task;

public enum RepositoryPreUpdateTaskResult {

	TUPLE_READER_EXCEPTION,

	CONFLICT_EXCEPTION,

	WARNING_EXCEPTION,

	UNKNOWN_EXCEPTION,

	OK;

}
