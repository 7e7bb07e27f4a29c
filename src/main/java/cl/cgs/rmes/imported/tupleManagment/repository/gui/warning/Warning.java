/*
 * Catalogue lookups a tuple can fail on import; each name is also a text key.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.warning;

public enum Warning {
    FAILUREMODE_NOT_FOUND, CAUSE_NOT_FOUND, SYMPTOM_NOT_FOUND
}
