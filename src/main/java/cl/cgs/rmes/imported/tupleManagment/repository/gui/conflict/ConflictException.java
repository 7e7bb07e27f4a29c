/*
 * Message is the key's text formatted with the arguments, such as subsystem code and dates.
 */
package cl.cgs.rmes.imported.tupleManagment.repository.gui.conflict;

import cl.cgs.rmes.resources.Utilities;

public class ConflictException extends Exception {
    public ConflictException(String key, Object... args) {
        super(String.format(Utilities.getString(key), args));
    }
}
