package cl.cgs.rmes.calculators.epm;

import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import java.io.File;
import org.junit.Test;

public class EPMPdfExporterTest {
    /** The text of each page of the report exported after a calculation, with that flavor. */
    static String[] export(String flavor, boolean vertical) throws Exception {
        System.setProperty("flavor", flavor);
        try {
            EpmContext context = EpmCalculatorTest.context();
            File file = File.createTempFile("epm", ".pdf");
            file.deleteOnExit();
            new EPMPdfExporter(EpmCalculatorTest.calculated(context), context, vertical, true, true).export(file);
            PdfReader reader = new PdfReader(file.getPath());
            String[] pages = new String[reader.getNumberOfPages()];
            for (int i = 0; i < pages.length; i++) {
                pages[i] = new PdfTextExtractor(reader).getTextFromPage(i + 1);
            }
            return pages;
        } finally {
            System.clearProperty("flavor");
        }
    }

    @Test
    public void theReportHoldsTheTitleAndTheTableCounts() throws Exception {
        String text = String.join("", export("NINGUNO", true)).replaceAll("\\s", "");
        for (String part : new String[] {"ReporteEfectividadMP", "Datos", "0-7días233.3%", "7-15días116.7%", "15-30días116.7%", ">30días116.7%", "Sinfalla116.7%", "Total6100.0%"}) {
            assertTrue(part, text.contains(part));
        }
    }

    @Test
    public void landscapeTemplatesPutTheirTitleOnEveryPage() throws Exception {
        for (String flavor : new String[] {"COLLAHUASI", "ANDINA"}) {
            String[] pages = export(flavor, false);
            assertTrue(pages.length > 1);
            for (String page : pages) {
                assertTrue(flavor, page.contains("Reporte Efectividad MP:Planta Concentradora"));
            }
        }
    }
}
