/* Stand-in for JDeveloper's oracle.ide.model.NodeFactory: the nodes known by URL. */
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NodeFactory {
    public static Node find(URL url) {
        return _nodes.get(url);
    }

    static final Map<URL, Node> _nodes = new HashMap<>();
}
