/*
 * Collects times from preventive maintenance to the following failure, one entry per maintenance,
 * across the given subsystems. Results accumulate in events, which is never cleared, so calling
 * process again appends the same entries again.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Per maintenance ending in the interval: milliseconds from its end to the next failure before the next maintenance, or null. */
public class EpmCalculatorEventCreatorAlg2 {
    private final Chain chain;
    private final List<Subsystem> subsystems;
    private final IInterval interval;
    private final List<Long> events = new ArrayList<Long>();

    public EpmCalculatorEventCreatorAlg2(Chain chain, List<Subsystem> subsystems, IInterval interval) {
        this.chain = chain;
        this.subsystems = subsystems;
        this.interval = interval;
    }

    public void process() {
        for (Subsystem ss : subsystems) {
            // The MP that ended in the interval and still waits for the next non-standby tuple.
            Tuple mp = null;
            for (Tuple t : chain.getRepositoryManager().getAllTuples().stream().filter(t -> t.getSubsystemCode().equals(ss.getCode())).sorted(Comparator.comparing(Tuple::getStart)).toList()) {
                TupleType type = t.getTupleType(chain);
                // Standby tuples neither close nor open a pending MP. Closing comes before
                // opening, so an MP right after another records null for the first.
                if (mp != null && type != TupleType.STANDBY) {
                    // Only a corrective stop starting by the interval's end counts: an MP ending
                    // on day 10 and an MCM starting on day 18 give 691200000 ms.
                    events.add(type == TupleType.MCM && !t.getStart().after(interval.getEnd()) ? t.getStart().getTime() - mp.getEnd().getTime() : null);
                    mp = null;
                }
                // Both ends of the interval are inclusive for the MP's end.
                if (type == TupleType.MP && !t.getEnd().before(interval.getStart()) && !t.getEnd().after(interval.getEnd())) {
                    mp = t;
                }
            }
            // A maintenance with nothing after it counts as no failure.
            if (mp != null) {
                events.add(null);
            }
        }
    }

    public List<Long> getEvents() { return events; }
}
