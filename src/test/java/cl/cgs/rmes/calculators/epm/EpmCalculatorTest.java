package cl.cgs.rmes.calculators.epm;

import static org.junit.Assert.assertEquals;

import cl.cgs.rmes.calculators.RmesCalculatorEpmUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.repository.Repository;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Test;

public class EpmCalculatorTest {
    static Date date(String monthDayHour) throws Exception {
        return new SimpleDateFormat(Tuple.DATE_FORMAT).parse("2026-" + monthDayHour + ":00");
    }

    /** The example chain whose only tuples are these of BOM-01 ("failure-mode MM-dd HH"), an hour long each. */
    static Chain chain(String... tuples) throws Exception {
        Chain chain = Chain.open(new File("data/chain.xml"));
        Repository repository = new Repository("prueba");
        for (String t : tuples) {
            Date start = date(t.substring(t.indexOf(' ') + 1));
            repository.getAllTuples().add(new Tuple("BOM-01", start, new Date(start.getTime() + 3600000), t.substring(0, t.indexOf(' ')), "C01", "S01"));
        }
        chain.getRepositoryManager().getRepositories().clear();
        chain.getRepositoryManager().addRepository(repository);
        return chain;
    }

    /** Failures 3, 7 (the bound), 10, 20 (a standby between) and 40 days after a maintenance, and one with none. */
    static EpmContext context() throws Exception {
        return new EpmContext(chain("MP01 01-01 07", "F01 01-04 08", "MP01 01-10 07", "F02 01-17 08", "MP01 02-01 07", "F01 02-11 08",
                "MP01 03-01 07", "SB01 03-05 00", "F01 03-21 08", "MP01 04-01 07", "F01 05-11 08", "MP01 06-01 07"));
    }

    /** Checks MOL (so both pumps) and runs the action's calculation path over Jan-Jun. */
    static EpmMainPanel calculated(EpmContext context) throws Exception {
        EpmMainPanel panel = new EpmMainPanel(null, context);
        EpmMainPanel.Model model = panel.getTree().getTreeTable().getTreeTableModel();
        model.setValueAt(true, context.getChain().findSubsystem("MOL"), 1);
        List<Subsystem> ssList = model.getCheckedData();
        context.setInterval(new Interval(date("01-01 00"), date("06-30 00")));
        EpmCalculatorEventCreatorAlg2 creator = new EpmCalculatorEventCreatorAlg2(context.getChain(), ssList, context.getInterval());
        creator.process();
        context.setData(EpmCalculator.calculate(creator, ssList, context.getInterval(), RmesCalculatorEpmUtils.createClasses(context.getMode(), context.getConfigData())));
        panel.updateGuiCalculate();
        return panel;
    }

    @Test
    public void eachMaintenanceFallsInTheClassOfItsDistanceToFailure() throws Exception {
        String[] expected = {"0 - 7 días", "2", "33.3 %", "7 - 15 días", "1", "16.7 %", "15 - 30 días", "1", "16.7 %",
            "> 30 días", "1", "16.7 %", "Sin falla", "1", "16.7 %", "Total", "6", "100.0 %"};
        javax.swing.JTable table = calculated(context()).getTable();
        assertEquals(6, table.getRowCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], String.valueOf(table.getValueAt(i / 3, i % 3)));
        }
    }

    /** Maintenances: before the interval, followed by another, then a failure after the interval. */
    @Test
    public void onlyAFailureBeforeTheNextMaintenanceAndInsideTheIntervalCounts() throws Exception {
        Chain chain = chain("MP01 01-01 07", "F01 01-03 08", "MP01 01-10 07", "MP01 01-12 07", "F01 01-14 08", "F02 01-15 08",
                "MP01 01-20 07", "F01 02-05 08");
        Subsystem bom = chain.findSubsystem("BOM-01");
        EpmCalculatorEventCreatorAlg2 creator = new EpmCalculatorEventCreatorAlg2(chain, Arrays.asList(bom), new Interval(date("01-05 00"), date("02-01 00")));
        creator.process();
        assertEquals(Arrays.asList(null, 2 * 86400000L, null), creator.getEvents(bom));
    }
}
