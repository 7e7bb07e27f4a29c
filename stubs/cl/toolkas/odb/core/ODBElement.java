// Stand-in for the vendor's object store (cl.toolkas ODB), which can't be had: an element kept as a DOM element.
package cl.toolkas.odb.core;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ODBElement {
    final Element element;

    ODBElement(Element element) {
        this.element = element;
    }

    public String getName() {
        return element.getTagName();
    }

    public void setAttribute(String name, String value) {
        if (value != null) {
            element.setAttribute(name, value);
        }
    }

    public String getAttribute(String name, String def) {
        return element.hasAttribute(name) ? element.getAttribute(name) : def;
    }

    public void addChild(ODBElement child) {
        element.appendChild(child.element);
    }

    public List<ODBElement> getChildren(String name) {
        List<ODBElement> list = new ArrayList<ODBElement>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getNodeName()))) {
                list.add(new ODBElement((Element) n));
            }
        }
        return list;
    }
}
