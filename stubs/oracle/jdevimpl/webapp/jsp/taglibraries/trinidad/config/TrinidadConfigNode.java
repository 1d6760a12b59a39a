/* Stand-in for JDeveloper's TrinidadConfigNode: a web project's WEB-INF/trinidad-config.xml. */
package oracle.jdevimpl.webapp.jsp.taglibraries.trinidad.config;

import java.io.File;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TrinidadConfigNode extends Node {
    /** The project's config file, made when it has none, with the skin family set. */
    public static TrinidadConfigNode findOrCreate(Project project, String skinFamily) {
        URL url = URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(),
                                    "WEB-INF/trinidad-config.xml");
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc;
            if (URLFileSystem.exists(url)) {
                doc = factory.newDocumentBuilder().parse(url.openStream());
            } else {
                doc = factory.newDocumentBuilder().newDocument();
                doc.appendChild(doc.createElementNS(_NS, "trinidad-config")).appendChild(doc.createTextNode("\n"));
                new File(url.toURI()).getParentFile().mkdirs();
            }
            Element root = doc.getDocumentElement();
            org.w3c.dom.Node family = DomUtils.getNamedChild(root, _NS, "skin-family");
            if (family == null) {
                root.appendChild(doc.createTextNode("  "));
                family = root.appendChild(doc.createElementNS(_NS, "skin-family"));
                root.appendChild(doc.createTextNode("\n"));
            }
            family.setTextContent(skinFamily);
            doc.setXmlStandalone(true);
            TransformerFactory.newInstance().newTransformer()
              .transform(new DOMSource(doc), new StreamResult(new File(url.toURI())));
            TrinidadConfigNode node = new TrinidadConfigNode(url);
            node.save();
            return node;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private TrinidadConfigNode(URL url) {
        super(url);
    }

    private static final String _NS = "http://myfaces.apache.org/trinidad/config";
}
