/* Stand-in for JDeveloper's oracle.ide.model.NodeListener. */
package oracle.ide.model;

public class NodeListener {
    public void nodeSaved(NodeEvent e) {
    }
}
