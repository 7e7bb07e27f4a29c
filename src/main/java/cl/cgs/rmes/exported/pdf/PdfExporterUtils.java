/*
 * Shared pieces for building report PDFs: fonts and colours, a header placed in the document flow
 * or drawn at fixed spots on the page, margins that leave room for the page-event band, images
 * scaled to a box, a Swing table copied into a PDF table, and logos loaded from resources next to
 * this class.
 */
package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.ExceptionConverter;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import javax.swing.JTable;

public class PdfExporterUtils {
    public static final Color COLOR_TITLE_MAIN = new Color(0, 51, 102);
    public static final Color COLOR_TITLE_ESCONDIDA = Color.ORANGE, COLOR_SUBTITLE_ESCONDIDA = Color.DARK_GRAY,
            COLOR_DESCRIPTION_ESCONDIDA = Color.DARK_GRAY, COLOR_INTERVAL_ESCONDIDA = Color.GRAY,
            COLOR_TABLE_HEADER_BG_ESCONDIDA = Color.LIGHT_GRAY;
    public static final Font FONT_CHAPTER = new Font(Font.HELVETICA, 16, Font.BOLD, COLOR_TITLE_MAIN);
    private static final Font FONT_INTERVAL = new Font(Font.HELVETICA, 11, Font.NORMAL, Color.GRAY);
    /**
     * Index 0 is the left logo and 1 the right one, both in the header table and in the page
     * event.
     */
    static final String[] LOGOS = {"logo_sistema.png", "logo_faena.png"};

    /**
     * Gives the text Keys returns for "Intervalo", then start and end each as yyyy-MM-dd HH:mm;
     * %<t reuses the previous argument, so each date is passed only once.
     */
    public static String setDefaultInterval(IInterval interval) {
        return String.format("%s: %tF %<tR - %tF %<tR", Keys.get("Intervalo"), interval.getStart(), interval.getEnd());
    }

    public static void setHorizontalMargin(Document document) {
        // Left and right 30, top 66, bottom 10 points; the 66-point top clears the 36-point band
        // and the two lines addCollahuasiTitles draws 52 and 64 points below the top.
        document.setMargins(30, 30, 66, 10);
    }

    public static void createHeaderNormal(Document document, String title, String interval, boolean hasLogos) {
        if (hasLogos) {
            PdfPTable logos = new PdfPTable(2);
            logos.getDefaultCell().setBorder(Rectangle.NO_BORDER);
            logos.addCell(logo(LOGOS[0]));
            logos.addCell(logo(LOGOS[1]));
            document.add(logos);
        }
        addDefaultTitle(document, title, false);
        Paragraph paragraph = new Paragraph(interval, FONT_INTERVAL);
        paragraph.setAlignment(Element.ALIGN_CENTER);
        document.add(paragraph);
    }

    /**
     * Draws at fixed positions on the current page, outside the flow, so the text takes no room
     * and has to be drawn again on each page that needs it.
     */
    public static void addCollahuasiTitles(PdfWriter writer, String title, String interval) {
        float top = writer.getPageSize().getHeight();
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_LEFT, new Phrase(title, FONT_CHAPTER), 30, top - 52, 0);
        ColumnText.showTextAligned(writer.getDirectContent(), Element.ALIGN_LEFT, new Phrase(interval, FONT_INTERVAL), 30, top - 64, 0);
    }

    public static void addDefaultTitle(Document document, String title, boolean isVertical) {
        Paragraph paragraph = new Paragraph(title, FONT_CHAPTER);
        paragraph.setAlignment(isVertical ? Element.ALIGN_LEFT : Element.ALIGN_CENTER);
        document.add(paragraph);
    }

    /**
     * scaleToFit keeps the aspect ratio, with size[0] the largest width and size[1] the largest
     * height: 800 by 600 into 400 by 400 becomes 400 by 300.
     */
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

    public static void checkCollahuasiPage(Document document) {
        if (MainConfig.getInstance().getActualFlavor().isCollahuasi() && document.getPageSize().getWidth() > document.getPageSize().getHeight()) {
            document.newPage();
        }
    }

    /**
     * Row -1 writes the column names as the first row; cells go in row by row and wrap every
     * column-count cells. JTable's counts and getValueAt work in view order, so the PDF follows
     * the shown sorting; a null value prints as "null".
     */
    public static PdfPTable createTable(JTable table) {
        PdfPTable pdfTable = new PdfPTable(table.getColumnCount());
        for (int row = -1; row < table.getRowCount(); row++) {
            for (int column = 0; column < table.getColumnCount(); column++) {
                pdfTable.addCell(row < 0 ? table.getColumnName(column) : String.valueOf(table.getValueAt(row, column)));
            }
        }
        return pdfTable;
    }

    /**
     * The name resolves against this class's package on the classpath; the I/O error is rethrown
     * unchecked so onEndPage, which declares no checked exceptions, can call this.
     */
    static Image logo(String name) {
        try {
            return Image.getInstance(PdfExporterUtils.class.getResource(name));
        } catch (IOException ex) {
            throw new ExceptionConverter(ex);
        }
    }
}
