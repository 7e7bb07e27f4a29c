/*
 * Writes one PDF file: export binds a writer to a new document over the file, lets the subclass's
 * makePdf fill it, then closes the document before the stream closes. export never opens the
 * document, so makePdf must call document.open() before adding content; I/O and document errors
 * come back as ExporterException.
 */
package cl.cgs.rmes.exported.pdf;

import cl.cgs.rmes.exported.reportsexporter.exporters.ExporterException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class PdfExporter {
    public abstract void makePdf(PdfWriter writer, Document document) throws ExporterException;

    public void export(File file) throws ExporterException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Document document = new Document();
            makePdf(PdfWriter.getInstance(document, out), document);
            document.close();
        } catch (IOException | DocumentException ex) {
            throw new ExporterException(ex);
        }
    }
}
