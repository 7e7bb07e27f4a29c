// Stand-in for the remote engine's client types, which can't be had.
package cl.cgs.engine.exceptions;

public class EngineComunicationException extends Exception {
    public EngineComunicationException(Throwable cause) { super(cause); }
}
