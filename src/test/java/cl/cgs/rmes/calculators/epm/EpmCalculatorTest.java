/*
 * Runs the MP effectiveness calculation through the panel's own path for one pump on the example
 * chain, then exports the PDF report. It checks the class counts in the table, the report's title
 * and counts, and landscape titles on every page. The flavor is set as a system property for each
 * export.
 */
package cl.cgs.rmes.calculators.epm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cl.cgs.rmes.calculators.RmesCalculatorEpmUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.Interval;
import cl.cgs.rmes.imported.Tuple;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.junit.Test;

public class EpmCalculatorTest {
    static Date date(String monthDay) throws Exception {
        // Tuple.DATE_FORMAT is parsed at midnight, so every tuple made here is instantaneous.
        return new SimpleDateFormat(Tuple.DATE_FORMAT).parse("2026-" + monthDay + " 00:00");
    }

    /** The example chain with only these instantaneous tuples of BOM-01 ("mode MM-dd"). */
    static Chain chain(String... tuples) throws Exception {
        Chain chain = Chain.open(new File("data/chain.xml"));
        List<Tuple> all = chain.getRepositoryManager().getRepositories().get(0).getAllTuples();
        // Clears the first repository so that only the given stops exist.
        all.clear();
        for (String t : tuples) {
            all.add(new Tuple("BOM-01", date(t.substring(5)), date(t.substring(5)), t.substring(0, 4), "C01", "S01"));
        }
        return chain;
    }

    /** BOM-01 checked and the action's calculation path run. */
    static EpmMainPanel calculated(EpmContext context) throws Exception {
        EpmMainPanel panel = new EpmMainPanel(null, context);
        EpmMainPanel.Model model = panel.getTree().getTreeTable().getTreeTableModel();
        // Ticking column 1 of BOM-01's row is what getCheckedData reads back.
        model.setValueAt(true, context.getChain().findSubsystem("BOM-01"), 1);
        List<Subsystem> ssList = model.getCheckedData();
        // The interval from January 1 to June 30 covers every tuple in context().
        Interval interval = new Interval(date("01-01"), date("06-30"));
        EpmCalculatorEventCreatorAlg2 creator = new EpmCalculatorEventCreatorAlg2(context.getChain(), ssList, interval);
        creator.process();
        // The classes come from the context's mode and configuration data, so the table's five
        // rows are those classes.
        context.setData(EpmCalculator.calculate(creator, ssList, interval, RmesCalculatorEpmUtils.createClasses(context.getMode(), context.getConfigData())));
        context.setInterval(interval);
        // Fills the table that the first test reads.
        panel.updateGuiCalculate();
        return panel;
    }

    /** Maintenances followed by failures 3, 3, 10 and 40 days after, and one with none: its failure comes after the next maintenance. */
    static EpmContext context() throws Exception {
        return new EpmContext(chain("MP01 01-01", "F01 01-04", "MP01 01-10", "F02 01-13", "MP01 02-01", "F01 02-11", "MP01 03-01", "MP01 03-02", "F01 04-11"));
    }

    @Test
    public void eachMaintenanceFallsInTheClassOfItsDistanceToTheFailureBeforeTheNextOne() throws Exception {
        javax.swing.JTable table = calculated(context()).getTable();
        for (int i = 0; i < 5; i++) {
            // Expected counts, from context(): 3 and 3 days give 2 in the first class, 10 days
            // gives 1, none fall in the third, 40 days gives 1, and the maintenance followed by
            // another one gives 1.
            assertEquals(new int[] {2, 1, 0, 1, 1}[i], table.getValueAt(i, 1));
        }
    }

    static PdfReader export(String flavor, boolean vertical) throws Exception {
        // MainConfig lets a system property override the file, so the report sees this flavor.
        // Clearing it in finally restores the file's value for the other tests.
        System.setProperty("flavor", flavor);
        try {
            EpmContext context = context();
            File file = File.createTempFile("epm", ".pdf");
            new EPMPdfExporter(calculated(context), context, vertical, true, true).export(file);
            return new PdfReader(file.getPath());
        } finally {
            System.clearProperty("flavor");
        }
    }

    @Test
    public void theReportHoldsTheTitleAndTheTableCounts() throws Exception {
        // Whitespace is stripped so the checks do not depend on how the extractor spaces table
        // cells.
        String text = new PdfTextExtractor(export("NINGUNO", true)).getTextFromPage(1).replaceAll("\\s", "");
        // Each class appears with its count and share of the 5 maintenances; for example, 2 of 5
        // gives 40.0%.
        for (String part : new String[] {"ReporteEfectividadMP", "Datos", "0-7días240.0%", "7-15días120.0%", "15-30días00.0%", ">30días120.0%", "Sinfalla120.0%"}) {
            assertTrue(part, text.contains(part));
        }
    }

    @Test
    public void landscapeTemplatesPutTheirTitleOnEveryPage() throws Exception {
        for (String flavor : new String[] {"COLLAHUASI", "ANDINA"}) {
            PdfReader reader = export(flavor, false);
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                // Here spaces are kept, so the title must match exactly on every page of both
                // flavors.
                assertTrue(flavor, new PdfTextExtractor(reader).getTextFromPage(page).contains("Reporte Efectividad MP:Planta Concentradora"));
            }
        }
    }
}
