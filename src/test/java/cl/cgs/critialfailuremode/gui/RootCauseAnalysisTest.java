/*
 * Builds a small chain: a parent P with children A and B, one failure mode per tuple type, and a
 * repository of hand-written stops. The test first opens the equipment performance dialog over
 * monthly cuts of January and February and checks the plotted values of its first two tabs. It
 * then narrows the analysis interval and checks the rows of the failure list.
 */
package cl.cgs.critialfailuremode.gui;

import static org.junit.Assert.assertArrayEquals;

import cl.cgs.critialfailuremode.gui.AcrContext.AcrGuiContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.historicCoreImpl.Interval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.MonthlyIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ChainPropagator;
import cl.cgs.rmes.ide.chartThemes.chart.MesChartPanel;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import java.sql.Timestamp;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import org.junit.Test;

public class RootCauseAnalysisTest {
    private final Subsystem parent = new Subsystem("P", "Padre", "");
    private final AcrGuiContext context = new AcrGuiContext(null, new Chain());

    public RootCauseAnalysisTest() {
        Chain chain = context.getChain();
        parent.addChild(new Subsystem("A", "A", "T"));
        parent.addChild(new Subsystem("B", "B", "T"));
        chain.setRootSubsystem(parent);
        for (TupleType type : TupleType.values()) {
            // The mode's code is the type name, so the tuples' fourth field, such as MCM, finds
            // it, and the name "Falla MCM" appears in the list.
            var fm = new FailureModeRf("Falla " + type, type.name());
            fm.setTupleType(type);
            chain.getSimocaManager().getFailureModes().add(fm);
        }
        var repository = new Repository("r");
        // Fields are subsystem, start, end and mode; B's standby crosses midnight into February,
        // putting 4 h in each month.
        for (String t : new String[] {"A,01-10 00,01-10 10,MCM", "B,01-10 05,01-10 15,MCM", "A,01-25 00,01-25 05,MCM", "A,01-20 00,01-20 12,MP", "B,01-31 20,02-01 04,STANDBY"}) {
            String[] f = t.split(",");
            repository.getAllTuples().add(new Tuple(f[0], date(f[1]), date(f[2]), f[3], "", ""));
        }
        chain.getRepositoryManager().addRepository(repository);
        // Selecting the parent makes the list cover both children's stops.
        context.getCfmManager().selectedSubsystem = parent;
    }

    private static Timestamp date(String monthDayHour) { return Timestamp.valueOf("2026-" + monthDayHour + ":00:00"); }

    @Test
    public void performanceChartsAndFailureList() {
        // The cutter yields January and February, items 0 and 1 of every series.
        var cutter = new MonthlyIntervalCutter(new Interval(date("01-01 00"), date("03-01 00")));
        JTabbedPane tabs = (JTabbedPane) new CfmEquipmentPerformanceDialog(cutter, new ChainPropagator(context.getChain()), parent, "Mes", context).getContentPane().getComponent(0);
        // January (744 h): failures of 15 h (the children's, overlapping) and 5 h, 12 h MP, 4 h standby; February (672 h): 4 h standby.
        Double[][][] expected = {{{100 * 712 / 744.0, 100.0}, {100 * 708 / 712.0, 100 * 668 / 672.0}}, {{356.0, null}, {10.0, null}}};
        for (int tab = 0; tab < 2; tab++) {
            var dataset = ((MesChartPanel) ((JPanel) tabs.getComponentAt(tab)).getComponent(0)).getChart().getXYPlot().getDataset();
            // Trace: 744 − 15 − 5 failure − 12 MP = 712 available, and 712 − 4 standby = 708. The
            // two failures give 712 / 2 = 356 and 20 / 2 = 10. February has no failures, so both
            // of its values are null.
            for (int series = 0; series < 2; series++) assertArrayEquals(expected[tab][series], new Object[] {dataset.getY(series, 0), dataset.getY(series, 1)});
        }
        // From 01-10 10:00, A's first stop ends exactly at the start and adds nothing. B's clipped
        // 5 h plus A's 5 h give 2 MCM stops of 10 h, and only January's 4 h of standby remain.
        // Rows come ordered 12, 10, 4 hours.
        context.getCfmManager().interval = new Interval(date("01-10 10"), date("02-01 00"));
        assertArrayEquals(new Object[][] {{"Falla MP", 1, 12.0}, {"Falla MCM", 2, 10.0}, {"Falla STANDBY", 1, 4.0}}, CfmApListDialog.rows(context));
    }
}
