/*
 * Reads the skin-selectors.xml resource into three static lists: global selectors, global alias
 * selectors (names ending in :alias) and renderer selectors, each renderer holding its own style
 * selectors. Every getter loads lazily: when its list is still null it calls _initialize, which
 * fills all three lists in one parse, so later calls of any getter return the same shared lists.
 * Style selectors are built with their pseudo-elements and pseudo-classes as child objects linked
 * back through setParent. Renderer style selectors whose names start with a dot are also placed in
 * the global lists.
 */
package oracle.adfdtinternal.view.rich.skins.metadata;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SelectorMetadata {

    public SelectorMetadata() {
    }

    public static List<RendererSelector> getRendererSelectors() {
        if (_rendererSelectors == null) {
            _initialize();
        }
        return _rendererSelectors;
    }

    public static List<StyleSelector> getGlobalSelectors() {
        if (_globalSelectors == null) {
            _initialize();
        }
        return _globalSelectors;
    }
    
    public static List<StyleSelector> getGlobalAliasSelectors() {
        if (_globalAliasSelectors == null) {
            _initialize();
        }
        return _globalAliasSelectors;
    }

    private static void _initialize() {
        // All three lists are assigned before parsing, so after an exception they stay non-null
        // with whatever was added so far, and no getter triggers another load.
        _globalSelectors = new ArrayList();
        _globalAliasSelectors = new ArrayList();
        _rendererSelectors = new ArrayList();

        // The resource is resolved relative to this class's package, and try-with-resources closes
        // the stream. A missing resource (null URL) or a parse error falls through to the logged
        // catch.
        try (InputStream is = _getMetadataUrl().openStream()) {

            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is required: without it elements report a null local name and
            // getElementsByTagNameNS would not match the _NS-qualified tags, so nothing would be
            // loaded.
            docBuilderFactory.setNamespaceAware(true);
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            Document creatorDoc = docBuilder.parse(is);
            Element rootElement = creatorDoc.getDocumentElement();

            // Only the direct children of a skin-selectors root are examined, in document order,
            // so list order follows the XML; any other root yields empty lists.
            if (rootElement != null && _SKIN_SELECTORS.equals(rootElement.getLocalName())) {
                /* Process Skin-Selectors */
                for (Node child = rootElement.getFirstChild(); child != null;
                     child = child.getNextSibling()) {
                    if (Node.ELEMENT_NODE == child.getNodeType()) {
                        if (_GLOBAL_SELECTORS.equals(child.getLocalName())) {
                            // getElementsByTagNameNS matches style-selector elements at any depth
                            // below global-selectors, not just direct children.
                            NodeList nl =
                                ((Element)child).getElementsByTagNameNS(_NS, _STYLE_SELECTOR);
                            for (int i = 0; i < nl.getLength(); i++) {
                                StyleSelector sme =
                                    _createStyleSelector((Element)nl.item(i));
                                // A name such as .X:alias goes to the alias list, and every other
                                // name goes to the global list.
                                if(sme.getName().endsWith(_COLON_ALIAS)) {
                                    _globalAliasSelectors.add(sme);
                                } else {
                                    _globalSelectors.add(sme);
                                }
                            }
                        } else if (_RENDERER_SELECTORS.equals(child.getLocalName())) {
                            NodeList nl =
                                ((Element)child).getElementsByTagNameNS(_NS, _RENDERER);
                            for (int i = 0; i < nl.getLength(); i++) {
                                RendererSelector rs =
                                    _createRendererSelector((Element)nl.item(i));
                                _rendererSelectors.add(rs);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            _LOGGER.log(Level.SEVERE, e.getMessage(), e);
        } 
    }

    /**
     * Builds one renderer from its tag-name child and from every style-selector below it; each
     * selector records the renderer's tag name and takes the renderer as its parent.
     */
    private static RendererSelector
    _createRendererSelector(Element rendererElement) {

        RendererSelector rs = new RendererSelector();

        Node name =
            DomUtils.getNamedChild(rendererElement, _NS, _TAG_NAME);
        rs.setName(name.getTextContent());

        NodeList nl =
            rendererElement.getElementsByTagNameNS(_NS, _STYLE_SELECTOR);
        for (int i = 0; i < nl.getLength(); i++) {
            StyleSelector ss =
                _createStyleSelector((Element)nl.item(i));
            ss.setRendererTagName(rs.getName());
            ss.setParent(rs);
            rs.addStyleSelector(ss);

            // Dot-prefixed selectors are shared: the same object stays in the renderer and is also
            // added to the global or alias list, using the same :alias rule as for
            // global-selectors.
            if (ss.getName().startsWith(_DOT)) {
                if(ss.getName().endsWith(_COLON_ALIAS)) {
                    _globalAliasSelectors.add(ss);
                } else {
                    _globalSelectors.add(ss);
                }
            }
        }

        return rs;
    }

    private static StyleSelector _createStyleSelector(Element styleSelectorElement) {

        StyleSelector styleSelector = new StyleSelector();
        Node name =
            DomUtils.getNamedChild(styleSelectorElement, _NS, _STYLE_SELECTOR_NAME);
        styleSelector.setName(name.getTextContent());

        // Only direct children are scanned here, so pseudo-classes nested in a pseudo-element
        // attach to that pseudo-element in _createPseudoElement and not to the selector as well.
        NodeList nl = styleSelectorElement.getChildNodes();

        for (int i = 0; i < nl.getLength(); i++) {
            Node n = nl.item(i);

            if (n.getNodeType() == Node.ELEMENT_NODE) {
                String childName = n.getLocalName();
                if (_PSEUDO_ELEMENT.equals(childName)) {
                    PseudoElement pseudoElement =
                        _createPseudoElement((Element)n);
                    pseudoElement.setParent(styleSelector);
                    styleSelector.addPseudoElement(pseudoElement);
                } else if (_PSEUDO_CLASS.equals(childName)) {
                    PseudoClass pseudoClass = _createPseudoClass((Element)n);
                    pseudoClass.setParent(styleSelector);
                    styleSelector.addPseudoClass(pseudoClass);
                }
            }
        }
        return styleSelector;
    }

    /**
     * Builds a pseudo-element from its name child plus every pseudo-class element at any depth
     * below it, each linked back to the pseudo-element as parent.
     */
    private static PseudoElement
    _createPseudoElement(Element peElement) {

        PseudoElement pseudoElement =
            new PseudoElement();
        Node name =
            DomUtils.getNamedChild(peElement, _NS, _PSEUDO_ELEMENT_NAME);
        pseudoElement.setName(name.getTextContent());

        NodeList pcnl =
            peElement.getElementsByTagNameNS(_NS, _PSEUDO_CLASS);

        for (int j = 0; j < pcnl.getLength(); j++) {
            PseudoClass pseudoClass =
                _createPseudoClass((Element)pcnl.item(j));
            pseudoClass.setParent(pseudoElement);
            pseudoElement.addPseudoClass(pseudoClass);
        }
        return pseudoElement;
    }

    private static PseudoClass
    _createPseudoClass(Element pseudoClassElement) {

        PseudoClass pseudoClass = new PseudoClass();
        Node name =
            DomUtils.getNamedChild(pseudoClassElement, _NS, _PSEUDO_CLASS_NAME);
        pseudoClass.setName(name.getTextContent());

        return pseudoClass;
    }

    private static URL _getMetadataUrl() {
        return SelectorMetadata.class.getResource(_METADATA_FILE);
    }

    /**
     * Null means not yet loaded; each getter tests its own list before calling _initialize.
     */
    private static List<StyleSelector> _globalSelectors = null;
    private static List<StyleSelector> _globalAliasSelectors = null;
    private static List<RendererSelector> _rendererSelectors = null;
    private static final String _METADATA_FILE ="skin-selectors.xml";
    /**
     * Namespace URI that every element lookup in this class is qualified with.
     */
    private final static String _NS =
                    "http://java.sun.com/xml/ns/javaee";
    private final static String _SKIN_SELECTORS = "skin-selectors";
    private final static String _GLOBAL_SELECTORS = "global-selectors";
    private final static String _RENDERER_SELECTORS = "renderer-selectors";
    private final static String _RENDERER = "renderer";
    private final static String _TAG_NAME = "tag-name";
    private final static String _STYLE_SELECTOR = "style-selector";
    private final static String _STYLE_SELECTOR_NAME = "style-selector-name";
    private final static String _PSEUDO_ELEMENT = "pseudo-element";
    private final static String _PSEUDO_ELEMENT_NAME = "pseudo-element-name";
    private final static String _PSEUDO_CLASS = "pseudo-class";
    private final static String _PSEUDO_CLASS_NAME = "pseudo-class-name";
    private final static String _DESCRIPTION = "description";
    private final static String _COLON_ALIAS = ":alias";
    private final static String _DOT = ".";
    private static final Logger _LOGGER = Logger.getLogger(SelectorMetadata.class.getName());


}
