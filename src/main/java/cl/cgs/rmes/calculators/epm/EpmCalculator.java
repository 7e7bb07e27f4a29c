/*
 * Sorts the maintenance events into time-to-failure classes plus a final no-failure bucket. It
 * only reads the creator's events, so process must have run first.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import java.util.List;
import java.util.stream.Stream;

public class EpmCalculator {
    public static EpmCalculatorData calculate(EpmCalculatorEventCreatorAlg2 creator, List<Subsystem> subsystems, IInterval interval, List<EpmClass> classes) {
        int n = classes.size();
        // Names get one extra entry at index n for the no-failure bucket, matching counts.
        String[] names = Stream.concat(classes.stream().map(EpmClass::getName), Stream.of(Keys.get("Sin_falla"))).toArray(String[]::new);
        int[] counts = new int[n + 1];
        for (Long time : creator.getEvents()) {
            // A null event goes straight to index n; since i < n is tested first, the null is
            // never unboxed.
            int i = time == null ? n : 0;
            // The first class whose limit is not exceeded wins: 10 days (864000000 ms) passes the
            // 7-day limit and lands in 7 - 15.
            while (i < n && time > classes.get(i).getLimit()) {
                i++;
            }
            counts[i]++;
        }
        return new EpmCalculatorData(names, counts);
    }
}
