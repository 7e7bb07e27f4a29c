/*
 * Builds a line chart with one time series per indicator and chosen subsystem, placing each
 * period's stored value at that period's start. The container decides which indicators are drawn,
 * and the period data supplies their values. setSubsystemsFor must be called before createChart to
 * choose the subsystems drawn for each indicator.
 */
package cl.cgs.rmes.utilities.chart.timeseries;

import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.time.FixedMillisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class DefaultTimeSeriesChartData {
    private final PluginCalculatorPeriodData data;
    private final IContainerIndicators indicators;
    /**
     * An indicator with no entry here draws no series at all; a second call for the same indicator
     * replaces its list.
     */
    private final Map<PluginIndicator, List<Subsystem>> subsystems = new HashMap<>();

    public DefaultTimeSeriesChartData(PluginCalculatorPeriodData data, IContainerIndicators indicators) {
        this.data = data;
        this.indicators = indicators;
    }

    public void setSubsystemsFor(PluginIndicator indicator, List<Subsystem> subsystems) { this.subsystems.put(indicator, subsystems); }

    public JFreeChart createChart(String periodName) {
        var dataset = new TimeSeriesCollection();
        String unit = "";
        for (PluginIndicator indicator : indicators.getPluginIndicators()) {
            for (Subsystem ss : subsystems.getOrDefault(indicator, List.of())) {
                // Series keys join indicator and subsystem, as in "MTBF - Bomba 01", so each pair
                // gets its own legend entry.
                TimeSeries series = new TimeSeries(indicator.getName() + " - " + ss.getName());
                // A null value, from a combination never stored, becomes a gap in the line; each
                // period is plotted at the millisecond of its start.
                for (IInterval period : data.getPeriods()) series.add(new FixedMillisecond(period.getStart()), data.getValue(indicator, ss, period));
                dataset.addSeries(series);
                // The value axis takes the unit of the last indicator that drew a series, so
                // indicators with different units share one label; with no series the label stays
                // empty.
                unit = indicator.getUnit();
            }
        }
        return new JFreeChart(new XYPlot(dataset, new DateAxis(periodName), new NumberAxis(unit), new XYLineAndShapeRenderer()));
    }
}
