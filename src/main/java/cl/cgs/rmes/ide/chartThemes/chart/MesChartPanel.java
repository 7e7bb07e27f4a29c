/*
 * A JFreeChart panel built from the given chart.
 */
package cl.cgs.rmes.ide.chartThemes.chart;

import java.awt.Window;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

public class MesChartPanel extends ChartPanel {
    public MesChartPanel(Window owner, JFreeChart chart) { super(chart); }
}
