package cl.cgs.rmes.exported.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;
import java.awt.Color;

/** A flavor's page template: a band atop each page with the title, a subtitle and the logos. */
abstract class PdfExporterTemplatePageEvent extends PdfPageEventHelper {
    private final String title;
    private final boolean withoutLogos, withoutTemplate;
    private final Color color;
    protected int alignment = Element.ALIGN_CENTER;
    protected String subtitle;

    PdfExporterTemplatePageEvent(String title, boolean withoutLogos, boolean withoutTemplate, Color color) {
        this.title = title;
        this.withoutLogos = withoutLogos;
        this.withoutTemplate = withoutTemplate;
        this.color = color;
    }

    public void onEndPage(PdfWriter writer, Document document) {
        if (withoutTemplate) {
            return;
        }
        float width = document.getPageSize().getWidth(), top = document.getPageSize().getHeight();
        PdfContentByte cb = writer.getDirectContent();
        cb.setColorFill(color);
        cb.rectangle(0, top - 36, width, 36);
        cb.fill();
        float x = alignment == Element.ALIGN_RIGHT ? width - 130 : width / 2;
        ColumnText.showTextAligned(cb, alignment, new Phrase(title, FontFactory.getFont(FontFactory.HELVETICA_BOLD, 14, Font.NORMAL, Color.WHITE)), x, top - (subtitle == null ? 23 : 17), 0);
        if (subtitle != null) {
            ColumnText.showTextAligned(cb, alignment, new Phrase(subtitle, FontFactory.getFont(FontFactory.HELVETICA, 9, Font.NORMAL, Color.WHITE)), x, top - 29, 0);
        }
        if (!withoutLogos) {
            String[] logos = {"logo_rmes.png", "logo_faena.png"};
            for (int i = 0; i < 2; i++) {
                Image logo = PdfExporterUtils.logo(logos[i]);
                logo.scaleToFit(100, 28);
                logo.setAbsolutePosition(i == 0 ? 10 : width - 110, top - 32);
                cb.addImage(logo);
            }
        }
    }
}
