/*
 * Checked failure of a subsystem visit, with a message and its cause.
 */
package cl.cgs.rmes.historicCore.ex;

public class VisitException extends Exception {
    public VisitException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
