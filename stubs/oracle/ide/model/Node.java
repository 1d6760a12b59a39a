/* Stand-in for JDeveloper's oracle.ide.model.Node: a document at a URL. */
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.UIManager;

public class Node {
    public Node() {
    }

    public Node(URL url) {
        setURL(url);
    }

    public URL getURL() {
        return _url;
    }

    public void setURL(URL url) {
        _url = url;
        NodeFactory._nodes.put(url, this);
    }

    public Icon getIcon() {
        return UIManager.getIcon("FileView.fileIcon");
    }

    /** Saves the node: the listeners of its type are told. */
    public void save() throws IOException {
        NodeEvent event = new NodeEvent(this);
        for (Map.Entry<Class, List<NodeListener>> entry : _listeners.entrySet())
            if (entry.getKey().isInstance(this))
                for (NodeListener listener : entry.getValue())
                    listener.nodeSaved(event);
    }

    public static void addNodeListenerForType(Class type, NodeListener listener) {
        _listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
    }

    private URL _url;
    private static final Map<Class, List<NodeListener>> _listeners = new LinkedHashMap<>();
}
