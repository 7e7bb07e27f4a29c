package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.Interval;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Cuts at the starts of the calendar months; the first and last periods may be partial. */
public class MonthlyIntervalCutter implements IIntervalCutter {
    private final IInterval interval;

    public MonthlyIntervalCutter(IInterval interval) {
        this.interval = interval;
    }

    public List<IInterval> getPeriods() {
        List<IInterval> periods = new ArrayList<IInterval>();
        for (Date start = interval.getStart(), end; start.before(interval.getEnd()); start = end) {
            end = monthStart(start, 1).before(interval.getEnd()) ? monthStart(start, 1) : interval.getEnd();
            periods.add(new Interval(start, end));
        }
        return periods;
    }

    /** The start of the month months after date's. */
    public static Date monthStart(Date date, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + months, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
