/*
 * Stop kinds a failure mode assigns to a tuple; getName returns the constant's own name, such as
 * "MP".
 */
package cl.cgs.rmes.imported.tupleManagment;

/** The stop types of a tuple. */
public enum TupleType {
    /** Corrective maintenance: a failure. */
    MCM,
    /** Preventive maintenance. */
    MP,
    /** Standby: available but not running. */
    STANDBY;

    public String getName() {
        return name();
    }
}
