/*
 * The Andina header, with the subtitle taken from an interval; call setInterval before the pages
 * that should show it are finished.
 */
package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

public class PdfExporterTemplatePageEventCollahuasi extends PdfExporterTemplatePageEventAndina {
    public PdfExporterTemplatePageEventCollahuasi(String title, boolean withoutLogos, boolean withoutTemplate) {
        super(title, withoutLogos, withoutTemplate);
    }

    public void setInterval(IInterval interval) {
        subtitle = PdfExporterUtils.setDefaultInterval(interval);
    }
}
