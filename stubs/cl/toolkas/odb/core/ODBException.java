// Stand-in for the vendor's object store (cl.toolkas ODB), which can't be had.
package cl.toolkas.odb.core;

public class ODBException extends Exception {
    public ODBException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
