/* Stand-in for JDeveloper's oracle.bali.xml.model.XmlContext: an XML document being edited. */
package oracle.bali.xml.model;

import org.w3c.dom.Document;

public class XmlContext {
    public XmlContext(Document document) {
        _document = document;
    }

    public Document getDocument() {
        return _document;
    }

    /** Compile only: never reached. */
    public XmlModel getModel() {
        throw new UnsupportedOperationException("XmlContext.getModel");
    }

    private final Document _document;
}
