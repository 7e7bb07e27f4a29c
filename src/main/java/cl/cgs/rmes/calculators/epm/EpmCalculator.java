package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import java.util.List;

public class EpmCalculator {

    public static EpmCalculatorData calculate(EpmCalculatorEventCreatorAlg2 creator, List<Subsystem> subsystems, IInterval interval, List<EpmClass> classes) {
        int n = classes.size();
        String[] names = new String[n + 1];
        for (int i = 0; i < n; i++) {
            names[i] = classes.get(i).getName();
        }
        names[n] = Utilities.getString("Sin_falla");
        int[] counts = new int[n + 1];
        for (Subsystem ss : subsystems) {
            for (Long time : creator.getEvents(ss)) {
                int i = time == null ? n : 0;
                while (i < n && time > classes.get(i).getLimit()) {
                    i++;
                }
                counts[i]++;
            }
        }
        return new EpmCalculatorData(names, counts);
    }
}
