/* Stand-in for JDeveloper's oracle.ide.model.NodeEvent. */
package oracle.ide.model;

public class NodeEvent {
    public NodeEvent(Node node) {
        _node = node;
    }

    public Node getNode() {
        return _node;
    }

    private final Node _node;
}
