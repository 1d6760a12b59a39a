/* Stand-in for JDeveloper's TrinidadSkinsNode: a web project's WEB-INF/trinidad-skins.xml. */
package oracle.jdevimpl.webapp.jsp.taglibraries.trinidad.skins;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TrinidadSkinsNode extends Node {
    /** The project's skins file, or null when it has none. */
    public static TrinidadSkinsNode findSkinsNode(Project project) {
        URL url = _url(project);
        return URLFileSystem.exists(url) ? new TrinidadSkinsNode(url) : null;
    }

    /** The project's skins file, made empty when it has none. */
    public static TrinidadSkinsNode findOrCreate(Project project) {
        URL url = _url(project);
        try {
            if (!URLFileSystem.exists(url)) {
                File file = new File(url.toURI());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<skins xmlns=\"" + _NS +
                                            "\">\n</skins>\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new TrinidadSkinsNode(url);
    }

    public boolean isSkinFileExist(Project project, String styleSheetName) {
        return _values("style-sheet-name").contains(styleSheetName);
    }

    public boolean isSkinIdExist(Project project, String skinId) {
        return _values("id").contains(skinId);
    }

    public List<String> getSkinFamilyList(Project project) {
        List<String> families = new ArrayList<>();
        for (String family : _values("family"))
            if (!families.contains(family))
                families.add(family);
        return families;
    }

    /** Adds a skin to the file and saves it. */
    public boolean createNewSkinEntry(Project project, String id, String family, String extendsId,
                                      String renderKitId, String styleSheetName) {
        try {
            Document doc = _read();
            Element root = doc.getDocumentElement();
            Element skin = doc.createElementNS(_NS, "skin");
            String[][] children = { { "id", id }, { "family", family }, { "extends", extendsId },
                                    { "render-kit-id", renderKitId }, { "style-sheet-name", styleSheetName } };
            for (String[] child : children) {
                skin.appendChild(doc.createTextNode("\n    "));
                skin.appendChild(doc.createElementNS(_NS, child[0])).setTextContent(child[1]);
            }
            skin.appendChild(doc.createTextNode("\n  "));
            root.appendChild(doc.createTextNode("  "));
            root.appendChild(skin);
            root.appendChild(doc.createTextNode("\n"));
            doc.setXmlStandalone(true);
            TransformerFactory.newInstance().newTransformer()
              .transform(new DOMSource(doc), new StreamResult(new File(getURL().toURI())));
            save();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private List<String> _values(String name) {
        List<String> values = new ArrayList<>();
        try {
            NodeList nodes = _read().getElementsByTagNameNS(_NS, name);
            for (int i = 0; i < nodes.getLength(); i++)
                values.add(nodes.item(i).getTextContent().trim());
        } catch (Exception e) {
            // an unreadable file lists nothing
        }
        return values;
    }

    private Document _read() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(getURL().openStream());
    }

    private static URL _url(Project project) {
        return URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), "WEB-INF/trinidad-skins.xml");
    }

    private TrinidadSkinsNode(URL url) {
        super(url);
    }

    private static final String _NS = "http://myfaces.apache.org/trinidad/skin";
}
