/*
 * Cuts an interval at month starts, once, in the constructor; a start that is not before the end
 * gives no periods.
 */
package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.Interval;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.jfree.data.time.Month;

public class MonthlyIntervalCutter implements IIntervalCutter {
    private final List<IInterval> periods = new ArrayList<>();

    public MonthlyIntervalCutter(IInterval interval) {
        for (Date start = interval.getStart(), end; start.before(interval.getEnd()); start = end) {
            // Each piece ends at the next month's first millisecond in the default time zone, or
            // at the interval's end if sooner: the 15th to the 10th two months on gives three
            // pieces.
            end = new Date(Math.min(new Month(start).next().getFirstMillisecond(), interval.getEnd().getTime()));
            periods.add(new Interval(start, end));
        }
    }

    public List<IInterval> getPeriods() { return periods; }
}
