/*
 * Stop hours by type and failure counts of a subsystem over a period.
 */
package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

/** The stops of a subsystem, its own and those below it (a parent is stopped while any child is); failures are the MCM stops that start in the period. */
public interface ISsPropagator {
    double getStoppedHours(Subsystem ss, IInterval period, TupleType type);

    int getFailures(Subsystem ss, IInterval period);
}
