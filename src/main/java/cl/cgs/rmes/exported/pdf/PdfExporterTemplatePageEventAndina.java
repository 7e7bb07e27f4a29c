package cl.cgs.rmes.exported.pdf;

import com.lowagie.text.Element;
import java.awt.Color;

public class PdfExporterTemplatePageEventAndina extends PdfExporterTemplatePageEvent {

    public PdfExporterTemplatePageEventAndina(String title, boolean withoutLogos, boolean withoutTemplate) {
        super(title, withoutLogos, withoutTemplate, new Color(0, 84, 147));
    }

    /** Puts the title at the band's right, beside the right logo, instead of its centre. */
    public void setAdjustRight(boolean adjustRight) {
        alignment = adjustRight ? Element.ALIGN_RIGHT : Element.ALIGN_CENTER;
    }
}
