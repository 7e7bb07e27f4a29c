/*
 * Wraps one chart built by DefaultTimeSeriesChartData from the period name; the chart is made once
 * in the constructor and every getMesChartAt call returns that same chart.
 */
package cl.cgs.critialfailuremode.gui.chart;

import cl.cgs.rmes.utilities.chart.timeseries.DefaultTimeSeriesChartData;
import org.jfree.chart.JFreeChart;

public class TimeSeriesChartDataAvailEffUsage {
    private final JFreeChart chart;

    public TimeSeriesChartDataAvailEffUsage(DefaultTimeSeriesChartData data, boolean logoBackground, String periodName) { chart = data.createChart(periodName); }
    public JFreeChart getMesChartAt(int i) { return chart; }
}
