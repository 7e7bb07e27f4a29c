package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.SimpleDateFormat;
import javax.swing.JTable;

public class PdfExporterUtils {
    public static final Color COLOR_TITLE_MAIN = new Color(0, 51, 102);
    public static final Color COLOR_TITLE_ESCONDIDA = new Color(230, 90, 0), COLOR_SUBTITLE_ESCONDIDA = new Color(90, 90, 90),
            COLOR_DESCRIPTION_ESCONDIDA = new Color(60, 60, 60), COLOR_INTERVAL_ESCONDIDA = new Color(130, 130, 130),
            COLOR_TABLE_HEADER_BG_ESCONDIDA = new Color(250, 200, 160);
    public static final Font FONT_CHAPTER = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16, Font.NORMAL, COLOR_TITLE_MAIN);
    private static final Font FONT_INTERVAL = FontFactory.getFont(FontFactory.HELVETICA, 11, Font.NORMAL, Color.GRAY);

    public static String setDefaultInterval(IInterval interval) {
        SimpleDateFormat format = new SimpleDateFormat(Tuple.DATE_FORMAT);
        return Keys.get("Intervalo") + ": " + format.format(interval.getStart()) + " - " + format.format(interval.getEnd());
    }

    /** Landscape margins, the top one leaving room for the template's band and the Collahuasi titles. */
    public static void setHorizontalMargin(Document document) {
        document.setMargins(30, 30, 66, 10);
    }

    public static void createHeaderNormal(Document document, String title, String interval, boolean hasLogos) {
        if (hasLogos) {
            PdfPTable logos = new PdfPTable(2);
            for (String name : new String[] {"logo_rmes.png", "logo_faena.png"}) {
                PdfPCell cell = new PdfPCell(logo(name));
                cell.setBorder(Rectangle.NO_BORDER);
                logos.addCell(cell);
            }
            document.add(logos);
        }
        addDefaultTitle(document, title, false);
        Paragraph paragraph = new Paragraph(interval, FONT_INTERVAL);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        document.add(paragraph);
    }

    /** Draws the title and the interval under the template's band, in the top margin. */
    public static void addCollahuasiTitles(PdfWriter writer, String title, String interval) {
        float top = writer.getPageSize().getHeight();
        PdfContentByte cb = writer.getDirectContent();
        ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(title, FONT_CHAPTER), 30, top - 52, 0);
        ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Phrase(interval, FONT_INTERVAL), 30, top - 64, 0);
    }

    public static void addDefaultTitle(Document document, String title, boolean isVertical) {
        Paragraph paragraph = new Paragraph(title, FONT_CHAPTER);
        paragraph.setAlignment(isVertical ? Element.ALIGN_LEFT : Element.ALIGN_CENTER);
        document.add(paragraph);
    }

    public static Image createPdfImage(BufferedImage image, float[] size) throws ExporterException {
        try {
            Image pdfImage = Image.getInstance(image, null);
            pdfImage.scaleToFit(size[0], size[1]);
            pdfImage.setAlignment(Element.ALIGN_CENTER);
            return pdfImage;
        } catch (IOException ex) {
            throw new ExporterException(ex);
        }
    }

    /** With Collahuasi in landscape, the table starts on a page of its own. */
    public static void checkCollahuasiPage(Document document) {
        if (MainConfig.getInstance().getActualFlavor().isCollahuasi() && document.getPageSize().getWidth() > document.getPageSize().getHeight()) {
            document.newPage();
        }
    }

    public static PdfPTable createTable(JTable table) {
        PdfPTable pdfTable = new PdfPTable(table.getColumnCount());
        pdfTable.getDefaultCell().setBackgroundColor(Color.LIGHT_GRAY);
        for (int column = 0; column < table.getColumnCount(); column++) {
            pdfTable.addCell(table.getColumnName(column));
        }
        pdfTable.getDefaultCell().setBackgroundColor(null);
        for (int row = 0; row < table.getRowCount(); row++) {
            for (int column = 0; column < table.getColumnCount(); column++) {
                pdfTable.addCell(String.valueOf(table.getValueAt(row, column)));
            }
        }
        pdfTable.setHeaderRows(1);
        return pdfTable;
    }

    /** A logo; blank placeholders in stubs/. */
    static Image logo(String name) {
        try {
            return Image.getInstance(PdfExporterUtils.class.getResource(name));
        } catch (IOException ex) {
            throw new ExceptionConverter(ex);
        }
    }
}
