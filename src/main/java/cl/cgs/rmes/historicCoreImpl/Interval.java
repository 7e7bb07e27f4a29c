/*
 * Fixed start and end pair; the Date objects are kept as passed, and an end before the start is
 * not rejected.
 */
package cl.cgs.rmes.historicCoreImpl;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import java.util.Date;

public class Interval implements IInterval {
    private final Date start, end;

    public Interval(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    public Date getStart() { return start; }
    public Date getEnd() { return end; }
}
