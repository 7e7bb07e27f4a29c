package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.Interval;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Cuts at the starts of the calendar months; the first and last periods may be partial. */
public class MonthlyIntervalCutter implements IIntervalCutter {
    private final List<IInterval> periods = new ArrayList<>();

    public MonthlyIntervalCutter(IInterval interval) {
        Calendar c = Calendar.getInstance();
        for (Date start = interval.getStart(), end; start.before(interval.getEnd()); start = end) {
            c.setTime(start);
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, 1, 0, 0, 0);
            c.set(Calendar.MILLISECOND, 0);
            end = c.getTime().before(interval.getEnd()) ? c.getTime() : interval.getEnd();
            periods.add(new Interval(start, end));
        }
    }

    public List<IInterval> getPeriods() { return periods; }
}
