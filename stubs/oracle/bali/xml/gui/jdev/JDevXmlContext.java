/* Stand-in for JDeveloper's oracle.bali.xml.gui.jdev.JDevXmlContext. */
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Document;

public class JDevXmlContext extends XmlContext {
    public JDevXmlContext(Document document) {
        super(document);
    }
}
