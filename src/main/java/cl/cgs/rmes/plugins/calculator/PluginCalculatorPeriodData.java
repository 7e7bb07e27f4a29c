/*
 * Holds calculated values keyed by indicator, subsystem and period, together with the list of
 * periods they cover.
 */
package cl.cgs.rmes.plugins.calculator;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginCalculatorPeriodData {
    private final List<IInterval> periods;
    /**
     * The key is an immutable three-element list, so equal indicator, subsystem and period objects
     * reach the same entry; List.of rejects null, so none of the three may be null.
     */
    private final Map<List<Object>, Double> values = new HashMap<>();

    public PluginCalculatorPeriodData(List<IInterval> periods) { this.periods = periods; }

    public List<IInterval> getPeriods() { return periods; }
    /**
     * Null both for a combination never set and for one stored as null.
     */
    public Double getValue(PluginIndicator indicator, Subsystem ss, IInterval period) { return values.get(List.of(indicator, ss, period)); }
    public void setValue(PluginIndicator indicator, Subsystem ss, IInterval period, Double value) { values.put(List.of(indicator, ss, period), value); }
}
