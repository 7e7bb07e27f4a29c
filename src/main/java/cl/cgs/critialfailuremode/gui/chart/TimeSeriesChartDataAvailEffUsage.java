package cl.cgs.critialfailuremode.gui.chart;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.timeseries.DefaultTimeSeriesChartData;
import org.jfree.chart.JFreeChart;

public class TimeSeriesChartDataAvailEffUsage {
    private final JFreeChart chart;

    /** No logo is drawn: there is no logo art. */
    public TimeSeriesChartDataAvailEffUsage(DefaultTimeSeriesChartData data, boolean logoBackground, String periodName) {
        this(data, periodName, Keys.Disponibilidad_Utilizacion_Efectiva);
    }

    TimeSeriesChartDataAvailEffUsage(DefaultTimeSeriesChartData data, String periodName, String title) {
        chart = data.createChart(title, periodName);
    }

    /** The only chart is at 0. */
    public JFreeChart getMesChartAt(int i) {
        return chart;
    }
}
