package cl.cgs.rmes.plugins.calculator;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The periods of a calculation and the value of each indicator for each subsystem and period. */
public class PluginCalculatorPeriodData {
    private final List<IInterval> periods;
    private final Map<List<Object>, Double> values = new HashMap<List<Object>, Double>();

    public PluginCalculatorPeriodData(List<IInterval> periods) {
        this.periods = periods;
    }

    public List<IInterval> getPeriods() {
        return periods;
    }

    public Double getValue(PluginIndicator indicator, Subsystem ss, IInterval period) {
        return values.get(Arrays.asList(indicator, ss, period));
    }

    public void setValue(PluginIndicator indicator, Subsystem ss, IInterval period, Double value) {
        values.put(Arrays.asList(indicator, ss, period), value);
    }
}
