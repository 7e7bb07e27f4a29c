/*
 * Builds the time-to-failure classes for the EPM chart from a list of upper bounds in days or
 * hours.
 */
package cl.cgs.rmes.calculators;

import cl.cgs.rmes.calculators.epm.EpmClass;
import cl.cgs.rmes.utilities.Keys;
import java.util.ArrayList;
import java.util.List;

public class RmesCalculatorEpmUtils {
    public static final int DAYS = 0, HOURS = 1;

    public static List<EpmClass> createClasses(int mode, int[] configData) {
        String unit = " " + Keys.get(mode == HOURS ? "horas" : "dias");
        List<EpmClass> classes = new ArrayList<EpmClass>();
        int from = 0;
        // Each bound closes one class and opens the next: {7, 15, 30} in DAYS gives 0 - 7, 7 - 15
        // and 15 - 30, with limits of 7 × 86400000 ms and so on. Any mode other than HOURS counts
        // as days.
        for (int bound : configData) {
            classes.add(new EpmClass(from + " - " + bound + unit, bound * (mode == HOURS ? 3600000L : 86400000L)));
            from = bound;
        }
        // The open last class has limit Long.MAX_VALUE, so every time fits some class.
        classes.add(new EpmClass("> " + from + unit, Long.MAX_VALUE));
        return classes;
    }
}
