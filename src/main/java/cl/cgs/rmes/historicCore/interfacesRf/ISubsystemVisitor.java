/*
 * Callback that handles a subsystem and may fail with a VisitException.
 */
package cl.cgs.rmes.historicCore.interfacesRf;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;

public interface ISubsystemVisitor {
    void visit(Subsystem ss) throws VisitException;
}
