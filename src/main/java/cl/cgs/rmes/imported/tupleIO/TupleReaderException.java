/*
 * Message is the key's text formatted with the 1-based line number.
 */
package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.resources.Utilities;

public class TupleReaderException extends Exception {
    public TupleReaderException(String key, int line) {
        super(String.format(Utilities.getString(key), line));
    }
}
