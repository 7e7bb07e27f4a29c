/*
 * Gives an interval split into consecutive sub-periods.
 */
package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import java.util.List;

public interface IIntervalCutter {
    List<IInterval> getPeriods();
}
