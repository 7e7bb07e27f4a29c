// Stand-in for the vendor's object store (cl.toolkas ODB), which can't be had: elements kept as XML
// through the JDK's DOM, written to a file and read back from it.
package cl.toolkas.odb.core;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;

public class ODBContext {
    private final Document document;

    public ODBContext() throws ODBException {
        document = parse(null);
    }

    public ODBElement createElement(String name) {
        return new ODBElement(document.createElement(name));
    }

    /** Writes root, with everything nested in it, to the file. */
    public void write(ODBElement root, File file) throws ODBException {
        document.appendChild(root.element);
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.transform(new DOMSource(document), new StreamResult(file));
        } catch (Exception ex) {
            throw new ODBException("No se pudo escribir " + file, ex);
        }
    }

    /** The root element of the file. */
    public static ODBElement read(File file) throws ODBException {
        return new ODBElement(parse(file).getDocumentElement());
    }

    private static Document parse(File file) throws ODBException {
        try {
            var builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            return file == null ? builder.newDocument() : builder.parse(file);
        } catch (Exception ex) {
            throw new ODBException("No se pudo leer " + file, ex);
        }
    }
}
