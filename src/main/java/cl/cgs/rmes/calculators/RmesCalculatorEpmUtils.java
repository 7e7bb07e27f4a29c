package cl.cgs.rmes.calculators;

import cl.cgs.rmes.calculators.epm.EpmClass;
import cl.cgs.rmes.resources.Utilities;
import java.util.ArrayList;
import java.util.List;

public class RmesCalculatorEpmUtils {
    public static final int DAYS = 0, HOURS = 1;

    /** One class up to each ascending bound of configData, in days or hours by mode, and an open last class. */
    public static List<EpmClass> createClasses(int mode, int[] configData) {
        long unit = mode == HOURS ? 3600000L : 86400000L;
        String name = Utilities.getString(mode == HOURS ? "horas" : "dias");
        List<EpmClass> classes = new ArrayList<EpmClass>();
        int from = 0;
        for (int bound : configData) {
            classes.add(new EpmClass(from + " - " + bound + " " + name, bound * unit));
            from = bound;
        }
        classes.add(new EpmClass("> " + from + " " + name, Long.MAX_VALUE));
        return classes;
    }
}
