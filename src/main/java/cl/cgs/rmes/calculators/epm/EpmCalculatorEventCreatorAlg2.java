package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Pairs each preventive maintenance ending inside the interval with the time to the next failure before the next one. */
public class EpmCalculatorEventCreatorAlg2 {
    private final Chain chain;
    private final List<Subsystem> subsystems;
    private final IInterval interval;
    private final Map<Subsystem, List<Long>> events = new HashMap<Subsystem, List<Long>>();

    public EpmCalculatorEventCreatorAlg2(Chain chain, List<Subsystem> subsystems, IInterval interval) {
        this.chain = chain;
        this.subsystems = subsystems;
        this.interval = interval;
    }

    public void process() {
        List<Tuple> tuples = new ArrayList<Tuple>(chain.getRepositoryManager().getAllTuples());
        tuples.sort(Comparator.comparing(Tuple::getStart));
        for (Subsystem ss : subsystems) {
            List<Long> times = new ArrayList<Long>();
            Tuple mp = null;
            for (Tuple t : tuples) {
                if (!t.getSubsystemCode().equals(ss.getCode())) {
                    continue;
                }
                TupleType type = t.getTupleType(chain);
                if (mp != null && type != TupleType.STANDBY) {
                    boolean failed = type == TupleType.MCM && !t.getStart().after(interval.getEnd());
                    times.add(failed ? t.getStart().getTime() - mp.getEnd().getTime() : null);
                    mp = null;
                }
                if (type == TupleType.MP && !t.getEnd().before(interval.getStart()) && !t.getEnd().after(interval.getEnd())) {
                    mp = t;
                }
            }
            if (mp != null) {
                times.add(null);
            }
            events.put(ss, times);
        }
    }

    /** Per maintenance of ss: milliseconds from its end to the failure, or null. */
    public List<Long> getEvents(Subsystem ss) {
        return events.get(ss);
    }
}
