/* Stand-in for JDeveloper's oracle.bali.xml.dom.util.DomUtils. */
package oracle.bali.xml.dom.util;

import org.w3c.dom.Node;

public class DomUtils {
    /** The first child element with the namespace and local name, or null. */
    public static Node getNamedChild(Node parent, String namespace, String localName) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
            if (child.getNodeType() == Node.ELEMENT_NODE && localName.equals(getLocalName(child))
                && namespace.equals(child.getNamespaceURI()))
                return child;
        return null;
    }

    public static String getLocalName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }
}
