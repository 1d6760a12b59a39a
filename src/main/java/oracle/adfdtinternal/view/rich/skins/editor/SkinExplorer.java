/*
 * Extends the CSS explorer tree so that picking a selector node drives the skin editor. The
 * explorer listens to its own tree. On a selection whose node data is a CSSSelectorNode, it looks
 * up the editors open for its context. If the first is a SkinEditor, it passes the node's short
 * label as selector text. A non-null declaration returned by the editor is then installed as the
 * node's model.
 */
package oracle.adfdtinternal.view.rich.skins.editor;

import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import oracle.ide.editor.EditorManager;
import oracle.ideimpl.explorer.ExplorerNode;
import oracle.jdevimpl.webapp.css.explorer.CSSExplorer;
import oracle.jdevimpl.webapp.css.explorer.CSSSelectorNode;
import oracle.jdevimpl.webapp.css.inspector.model.FastCSSDeclaration;

public class SkinExplorer extends CSSExplorer
                          implements TreeSelectionListener {
    public SkinExplorer() {
        super();
        // Registering in the constructor means every explorer instance reacts to its own tree's
        // selection changes.
        getJTree().addTreeSelectionListener(this);
    }

    public void valueChanged(TreeSelectionEvent e) {
        Object obj = e.getSource();
        if (obj instanceof JTree) {
            Object sel = ((JTree)obj).getLastSelectedPathComponent();
            if (sel instanceof ExplorerNode) {
                Object data = ((ExplorerNode)sel).getData();
                if (data != null) {
                    if (data instanceof CSSSelectorNode) {
                        CSSSelectorNode node = (CSSSelectorNode)data;
                        List editors =
                            EditorManager.getEditorManager().findEditors(getContext());
                        // Only the first editor found for the context is considered; if another
                        // editor type comes first, the selection is ignored.
                        if (!editors.isEmpty() &&
                            editors.get(0) instanceof SkinEditor) {
                            SkinEditor editor = (SkinEditor)editors.get(0);
                            String selectorText = node.getShortLabel();
                            Object model = editor.updateUIAndSelection(selectorText);
                            // A null result means the editor is hidden, the text is unknown, or
                            // the selector is unchanged, so the node keeps its current model.
                            if (model != null) {
                                node.setModel((FastCSSDeclaration)model);
                            }
                        }
                        
                    }
                }
            }
        }
    }
}
