package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import java.awt.Color;

public class PdfExporterTemplatePageEventCollahuasi extends PdfExporterTemplatePageEvent {

    public PdfExporterTemplatePageEventCollahuasi(String title, boolean withoutLogos, boolean withoutTemplate) {
        super(title, withoutLogos, withoutTemplate, new Color(120, 40, 50));
    }

    public void setInterval(IInterval interval) {
        subtitle = PdfExporterUtils.setDefaultInterval(interval);
    }
}
