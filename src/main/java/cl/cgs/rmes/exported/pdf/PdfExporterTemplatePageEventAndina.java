/*
 * Page event that paints a header on every finished page unless withoutTemplate is set: a filled
 * band 36 points high across the top, the title and a smaller subtitle in white, and two logos at
 * the ends unless withoutLogos is set. The subtitle is empty here; it is a package-visible field
 * so a subclass can fill it.
 */
package cl.cgs.rmes.exported.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import java.awt.Color;

/** Also Collahuasi's template, with a subtitle. */
public class PdfExporterTemplatePageEventAndina extends PdfPageEventHelper {
    private final String title;
    private final boolean withoutLogos, withoutTemplate;
    private int alignment = Element.ALIGN_CENTER;
    String subtitle = "";

    public PdfExporterTemplatePageEventAndina(String title, boolean withoutLogos, boolean withoutTemplate) {
        this.title = title;
        this.withoutLogos = withoutLogos;
        this.withoutTemplate = withoutTemplate;
    }

    public void setAdjustRight(boolean adjustRight) {
        alignment = adjustRight ? Element.ALIGN_RIGHT : Element.ALIGN_CENTER;
    }

    public void onEndPage(PdfWriter writer, Document document) {
        if (withoutTemplate) {
            return;
        }
        float width = document.getPageSize().getWidth(), top = document.getPageSize().getHeight();
        // Centred text sits at mid-page; right-aligned text ends 130 points from the right edge,
        // clear of the right logo, which spans width-110 to width-10. On a 595-point-wide page
        // that gives 297.5 or 465.
        float x = alignment == Element.ALIGN_RIGHT ? width - 130 : width / 2;
        PdfContentByte cb = writer.getDirectContent();
        cb.setColorFill(new Color(0, 84, 147));
        cb.rectangle(0, top - 36, width, 36);
        cb.fill();
        ColumnText.showTextAligned(cb, alignment, new Phrase(title, new Font(Font.HELVETICA, 14, Font.BOLD, Color.WHITE)), x, top - 20, 0);
        ColumnText.showTextAligned(cb, alignment, new Phrase(subtitle, new Font(Font.HELVETICA, 9, Font.NORMAL, Color.WHITE)), x, top - 31, 0);
        for (int i = 0; i < 2 && !withoutLogos; i++) {
            cb.addImage(PdfExporterUtils.logo(PdfExporterUtils.LOGOS[i]), 100, 0, 0, 24, i == 0 ? 10 : width - 110, top - 30);
        }
    }
}
