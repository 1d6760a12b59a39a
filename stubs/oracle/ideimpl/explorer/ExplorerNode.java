/* Stand-in for JDeveloper's oracle.ideimpl.explorer.ExplorerNode: a structure pane node holding its data. */
package oracle.ideimpl.explorer;

import javax.swing.tree.DefaultMutableTreeNode;

public class ExplorerNode extends DefaultMutableTreeNode {
    public ExplorerNode(Object data) {
        super(data);
    }

    public Object getData() {
        return getUserObject();
    }
}
