package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.exported.pdf.PdfExporter;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventAndina;
import cl.cgs.rmes.exported.pdf.PdfExporterTemplatePageEventCollahuasi;
import cl.cgs.rmes.exported.pdf.PdfExporterUtils;
import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Color;
import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.draw.LineSeparator;

import java.awt.image.BufferedImage;

/**
 * Exports the EPM report: a header, the panel's chart as an image, and the panel's table. Colours
 * and landscape page templates depend on the flavor.
 */
public class EPMPdfExporter extends PdfExporter{
  
    
    private PdfWriter writer;
    private int columnCount, rowCount;
    private final EpmMainPanel panel;
    EpmContext context;
    private float[] fixedPlotDimensions = {520,350};
    private Font fontChapter;
    private Color titleColor, subtitleColor, descriptionColor, intervalColor, boxColor, tableBorderColor;
    private String intervalo;
    

    /**
     * The flavor is read once, when the exporter is created.
     */
    private Flavor currentFlavor = MainConfig.getInstance().getActualFlavor();


    /**
     * Landscape is letter size rotated.
     */
    private Rectangle pageSizeHor = PageSize.LETTER.rotate();
    private Rectangle pageSizeVert = PageSize.LETTER;
    
    private Boolean isVertical  = true;
    private Boolean hasLogos = true;
    private Boolean hasTemplate = true;
    
     
    public EPMPdfExporter(EpmMainPanel panel, EpmContext context, boolean isVertical, boolean hasLogos, boolean hasTemplate) {
        this.panel = panel;
        this.context = context;
        this.isVertical = isVertical;
        this.hasLogos = hasLogos;
        this.hasTemplate = hasTemplate;
    }
    
    @Override
    public void makePdf(PdfWriter writer, Document document)throws ExporterException, DocumentException{
        
        this.writer = writer;
        IInterval interval = context.getInterval();
        intervalo = PdfExporterUtils.setDefaultInterval(interval);
        document.setMargins(10, 10, 10, 10);
        // Margins and page size are set before open, so they apply to the first page.
        document.setPageSize(this.isVertical?pageSizeVert:pageSizeHor);

        // Page-event templates are installed only in landscape, and only for the Andina and
        // Collahuasi flavors; other flavors get no page event.
        if (!this.isVertical) {
            if (currentFlavor.isAndina()) {
                // Both flags are passed negated to the template.
                PdfExporterTemplatePageEventAndina pageEvent = new PdfExporterTemplatePageEventAndina(Keys.get("Reporte_EfectividadPM") + ":" + this.context.getChain().getRootSubsystem().getName(), !this.hasLogos, !this.hasTemplate);
                pageEvent.setAdjustRight(true);
                 writer.setPageEvent(pageEvent);
            } else if (currentFlavor.isCollahuasi()) {
                PdfExporterTemplatePageEventCollahuasi pageEvent = new PdfExporterTemplatePageEventCollahuasi(Keys.get("Reporte_EfectividadPM") + ":" + this.context.getChain().getRootSubsystem().getName(), !this.hasLogos, !this.hasTemplate);
                pageEvent.setInterval(interval);
                writer.setPageEvent(pageEvent);
            }
            
            // Landscape replaces the 10-point margins set above.
            PdfExporterUtils.setHorizontalMargin(document);
        }
        document.newPage();
        
        document.open();
        

        // Define fonts and colors
        if (currentFlavor.isEscondida()) {
            this.fontChapter = PdfExporterUtils.FONT_CHAPTER;
            this.titleColor = PdfExporterUtils.COLOR_TITLE_ESCONDIDA;
            this.subtitleColor = PdfExporterUtils.COLOR_SUBTITLE_ESCONDIDA;
            this.descriptionColor = PdfExporterUtils.COLOR_DESCRIPTION_ESCONDIDA;
            this.intervalColor = PdfExporterUtils.COLOR_INTERVAL_ESCONDIDA;
            this.boxColor = Color.WHITE;
            this.tableBorderColor = PdfExporterUtils.COLOR_TABLE_HEADER_BG_ESCONDIDA;

        } else {
            this.fontChapter = PdfExporterUtils.FONT_CHAPTER;
            this.titleColor = PdfExporterUtils.COLOR_TITLE_MAIN;
            this.subtitleColor = Color.BLACK;
            this.descriptionColor = Color.BLACK;
            this.intervalColor = Color.GRAY;
            this.boxColor = Color.WHITE;
            this.tableBorderColor = Color.BLACK;
        }       
        
        
        
        PdfExporterUtils.createHeaderNormal(document, Keys.get("Reporte_EfectividadPM"), this.intervalo, this.hasLogos);
        
       
        createData(document);
    }
    
    private void createData(Document document) throws ExporterException {
        
        LineSeparator ls = new LineSeparator(1f, 100f, Color.BLACK, 1, -2);
        
        try {
            // Mostrar el intervalo
            if (!this.isVertical && currentFlavor.isAndina()) {
                // Parrafo con el intervalo
                Paragraph ph = new Paragraph(intervalo, FontFactory.getFont(FontFactory.HELVETICA, 13, Font.NORMAL, intervalColor));
                ph.setAlignment(Element.ALIGN_CENTER);
                document.add(Chunk.NEWLINE);
                ph.setSpacingBefore(420);
                document.add(ph);
                document.newPage();
                
            } else if (!this.isVertical && currentFlavor.isCollahuasi()) {
                document.add(Chunk.NEWLINE);
                document.newPage();
            }
            
            // Mostrar el titulo de los datos segun la orientacion del reporte
            if (!this.isVertical && currentFlavor.isCollahuasi()) {
                // Collahuasi landscape titles are drawn through the writer; every other case adds
                // the title to the document.
                PdfExporterUtils.addCollahuasiTitles(writer, Keys.get("Datos"), intervalo);
            }else {
                PdfExporterUtils.addDefaultTitle(document, Keys.get("Datos"), this.isVertical);
            }
            

            // buffered image
           BufferedImage bi = panel.getChart().createBufferedImage(960, 720);


           // Create pdfImages
           Image pdfImage = PdfExporterUtils.createPdfImage(bi,new float[]{500,350});

           // Agregar las imagenes
           pdfImage.setSpacingBefore(10);
           pdfImage.setSpacingAfter(30);
           document.add(pdfImage);
           // Checked between the image and the table, before the table is added.
           PdfExporterUtils.checkCollahuasiPage(document);
           
           PdfPTable tableEPM = PdfExporterUtils.createTable(this.panel.getTable());
           tableEPM.setSpacingBefore(10);
           tableEPM.setWidthPercentage(100);
           
           document.add(tableEPM);

        } catch (DocumentException ex) {
            throw new ExporterException(ex);
        }
    
    }
    
    
}
