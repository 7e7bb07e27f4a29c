/*
 * Same single-chart holder, passing its arguments straight to TimeSeriesChartDataAvailEffUsage.
 */
package cl.cgs.critialfailuremode.gui.chart;

import cl.cgs.rmes.utilities.chart.timeseries.DefaultTimeSeriesChartData;

public class TimeSeriesChartDataMtbfMttr extends TimeSeriesChartDataAvailEffUsage {
    public TimeSeriesChartDataMtbfMttr(DefaultTimeSeriesChartData data, boolean logoBackground, String periodName) { super(data, logoBackground, periodName); }
}
