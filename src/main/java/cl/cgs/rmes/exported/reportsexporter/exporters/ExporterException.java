/*
 * Checked wrapper carrying an export's I/O or PDF failure as its cause.
 */
package cl.cgs.rmes.exported.reportsexporter.exporters;

public class ExporterException extends Exception {
    public ExporterException(Throwable cause) { super(cause); }
}
