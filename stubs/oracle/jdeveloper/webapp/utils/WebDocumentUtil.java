/* Stand-in for JDeveloper's oracle.jdeveloper.webapp.utils.WebDocumentUtil: parses a page's text. */
package oracle.jdeveloper.webapp.utils;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;

import org.xml.sax.InputSource;

public class WebDocumentUtil {
    public static JDevXmlContext createJspXmlContext(Context context, String page, boolean readOnly) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return new JDevXmlContext(factory.newDocumentBuilder().parse(new InputSource(new StringReader(page))));
        } catch (Exception e) {
            throw new IllegalArgumentException("Not a well-formed page", e);
        }
    }
}
