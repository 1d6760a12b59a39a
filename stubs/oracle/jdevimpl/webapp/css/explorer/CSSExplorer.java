/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.css.explorer.CSSExplorer: the structure pane of a CSS file. */
package oracle.jdevimpl.webapp.css.explorer;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

import oracle.ide.Context;
import oracle.ideimpl.explorer.ExplorerNode;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;
import oracle.jdevimpl.webapp.css.model.CSSReadWriteModel;
import oracle.jdevimpl.webapp.css.model.CSSSelector;

public class CSSExplorer {
    public JTree getJTree() {
        return _tree;
    }

    public Context getContext() {
        return _context;
    }

    /** Shows the selectors of the context's CSS file. */
    public void setContext(Context context) {
        _context = context;
        ExplorerNode root = new ExplorerNode(context.getNode().getURL().getPath());
        for (CSSSelector selector : new CSSReadWriteModel((CSSSourceNode) context.getNode()).getAllSelectors())
            root.add(new ExplorerNode(new CSSSelectorNode(selector.getSelectorText())));
        _tree.setModel(new DefaultTreeModel(root));
    }

    private final JTree _tree = new JTree(new DefaultTreeModel(null));
    private Context _context;
}
