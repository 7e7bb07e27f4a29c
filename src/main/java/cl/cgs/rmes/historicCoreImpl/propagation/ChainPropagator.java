/*
 * Answers the stop questions for a subsystem from the chain's tuples: getTuples gathers those of
 * every subsystem in its getAll, stops keeps one type, sorts by start and joins overlaps, and the
 * public methods measure the joined spans against a period.
 */
package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class ChainPropagator implements ISsPropagator {
    private final Chain chain;

    public ChainPropagator(Chain chain) { this.chain = chain; }

    public double getStoppedHours(Subsystem ss, IInterval period, TupleType type) {
        // Joined spans keep overlapping child stops from counting twice: 08:00-12:00 and
        // 10:00-14:00 give 6 hours, not 8.
        return stops(ss, type).stream().mapToDouble(stop -> hours(period, stop[0], stop[1])).sum();
    }

    public int getFailures(Subsystem ss, IInterval period) {
        // Counts joined MCM spans whose start lies in [start, end); two overlapping failures count
        // once, and one begun before the period not at all.
        return (int) stops(ss, TupleType.MCM).stream().filter(stop -> !stop[0].before(period.getStart()) && stop[0].before(period.getEnd())).count();
    }

    public List<Tuple> getTuples(Subsystem ss) {
        List<String> codes = ss.getAll().stream().map(Subsystem::getCode).toList();
        return chain.getRepositoryManager().getAllTuples().stream().filter(t -> codes.contains(t.getSubsystemCode())).toList();
    }

    public static double hours(IInterval period, Date start, Date end) {
        // Overlap of stop and period in milliseconds over 3,600,000; a stop 06:00-10:00 against a
        // period from 08:00 gives 2.0, and no overlap gives 0.
        return Math.max(0, Math.min(end.getTime(), period.getEnd().getTime()) - Math.max(start.getTime(), period.getStart().getTime())) / 3600000.0;
    }

    /** The stops (start, end) of the type, of ss and all below it, overlapping ones joined. */
    private List<Date[]> stops(Subsystem ss, TupleType type) {
        LinkedList<Date[]> stops = new LinkedList<>();
        for (Tuple t : getTuples(ss).stream().filter(t -> t.getTupleType(chain) == type).sorted(Comparator.comparing(Tuple::getStart)).toList()) {
            Date[] last = stops.peekLast();
            // after is strict, so a stop starting exactly when the last one ends is joined to it.
            if (last == null || t.getStart().after(last[1])) stops.add(new Date[] {t.getStart(), t.getEnd()});
            else if (t.getEnd().after(last[1])) last[1] = t.getEnd();
        }
        return stops;
    }
}
