/*
 * Drives the skin editor's GUI on the Swing event thread. Covers picking keys in the selector
 * gallery tree, the filter combo box that narrows the tree to keys the file defines, the Other
 * Skinning Keys folder rebuilt from the file's text, and the link from the structure pane to the
 * gallery. Each test opens a fresh editor on a new project whose skin file holds _CSS, finds the
 * gallery tree by type inside the editor's GUI and walks it by node names. flushEvents follows
 * each selection because the editor's reactions run as events queued on the event thread.
 */
package oracle.adfdtinternal.view.rich.skins.editor;

import static oracle.adfdtinternal.view.rich.skins.SkinTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import oracle.adfdtinternal.view.rich.skins.addin.FacesSkinNode;
import oracle.adfdtinternal.view.rich.skins.editor.gui.SelectorGalleryTree;
import oracle.ide.editor.Editor;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Element;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.css.explorer.CSSSelectorNode;
import oracle.ideimpl.explorer.ExplorerNode;

import org.junit.BeforeClass;
import org.junit.Test;

public class SkinEditorTest {
    /**
     * Defines two button selectors (plain and :hover), one alias key, and .MyBanner, which the
     * tree files under Other Skinning Keys, so each folder checked below has something to show.
     */
    private static final String _CSS = "af|commandButton { color: red }\naf|commandButton:hover { color: blue }\n" +
                                       ".AFDefaultFont:alias { font-size: 12px }\n.MyBanner { color: navy }\n";

    @BeforeClass
    public static void load() {
        loadExtension();
    }

    @Test
    public void pickingAMissingKeyInsertsItsRuleAndInspectsIt() throws Exception {
        // The inspector hook is replaced by one that keeps the last elements it is given. They are
        // held in a one-slot array because the lambda can only write through a final reference.
        Element[][] inspected = new Element[1][];
        Editor.setInspector(elements -> inspected[0] = elements);
        SkinEditor editor = openSkinEditor(_CSS);
        JTree tree = find((Container) editor.getGUI(), SelectorGalleryTree.class);
        // The path ends at the content pseudo-element under af|inputText, which has no rule in
        // _CSS.
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(
            treePath(tree, "Component Skinning Keys", "af:inputText", "af|inputText", "content")));
        // The rule insertion and the inspection run as events queued by the selection, so they
        // must run before anything is checked.
        flushEvents();

        TextBuffer buffer = ((FacesSkinNode) editor.getContext().getNode()).acquireTextBuffer();
        // The missing rule is appended at the end of the buffer as an empty block.
        assertTrue(buffer.getText().endsWith("af|inputText::content {\n}\n"));
        assertEquals("af|inputText::content", inspected[0][0].getShortLabel());
        // The inspected element wraps a SkinEditCSSDeclaration, the same model type the structure
        // pane gives its selector nodes.
        assertTrue(inspected[0][0].getData() instanceof SkinEditCSSDeclaration);
    }

    @Test
    public void updatedKeysLeaveOnlyTheDefinedKeysAndTheirFolders() throws Exception {
        SkinEditor editor = openSkinEditor(_CSS);
        JTree tree = find((Container) editor.getGUI(), SelectorGalleryTree.class);
        // The filter is the first combo box found in the GUI. Index 1 keeps only the keys the file
        // defines, and index 0 shows all keys.
        JComboBox filter = find((Container) editor.getGUI(), JComboBox.class);
        SwingUtilities.invokeAndWait(() -> filter.setSelectedIndex(1));
        assertNotNull(treePath(tree, "Component Skinning Keys", "af:commandButton", "af|commandButton"));
        // af:inputText has no rule in _CSS, so its whole component folder is dropped rather than
        // left empty.
        assertNull(treePath(tree, "Component Skinning Keys", "af:inputText"));
        assertNotNull(treePath(tree, "Shared Skinning Keys", ".AFDefaultFont:alias"));
        // The Style Classes folder stays in the tree but has no children, since _CSS defines no
        // global style class.
        assertEquals(0, tree.getModel().getChildCount(treePath(tree, "Style Classes").getLastPathComponent()));

        SwingUtilities.invokeAndWait(() -> filter.setSelectedIndex(0));
        // Back at index 0, the undefined keys return.
        assertNotNull(treePath(tree, "Component Skinning Keys", "af:inputText"));
    }

    @Test
    public void otherSkinningKeysAreRebuiltFromTheFile() throws Exception {
        SkinEditor editor = openSkinEditor(_CSS);
        JTree tree = find((Container) editor.getGUI(), SelectorGalleryTree.class);
        assertNotNull(treePath(tree, "Other Skinning Keys", ".MyBanner"));

        // Deletes everything before .MyBanner and then prepends .Footer, so only .Footer and
        // .MyBanner remain as rules.
        TextBuffer buffer = ((FacesSkinNode) editor.getContext().getNode()).acquireTextBuffer();
        buffer.replace(0, buffer.getText().indexOf(".MyBanner"), "");
        buffer.replace(0, 0, ".Footer { color: gray }\n");
        // Calling editorShown twice must still leave exactly two keys, so each rebuild replaces
        // the folder's contents instead of adding to them.
        SwingUtilities.invokeAndWait(() -> { editor.editorShown(); editor.editorShown(); });
        Object others = treePath(tree, "Other Skinning Keys").getLastPathComponent();
        // The af| rules were deleted and are not other keys anyway, so only .Footer and .MyBanner
        // remain here.
        assertEquals(2, tree.getModel().getChildCount(others));
        assertNotNull(treePath(tree, "Other Skinning Keys", ".Footer"));
        assertNotNull(treePath(tree, "Other Skinning Keys", ".MyBanner"));
    }

    @Test
    public void structurePaneSelectionSelectsTheKeyAndSurvivesHideAndShow() throws Exception {
        SkinEditor editor = openSkinEditor(_CSS);
        JTree gallery = find((Container) editor.getGUI(), SelectorGalleryTree.class);
        // The structure pane is created for the same context as the editor. Row 2 is expected to
        // be the :hover rule, as the label check below confirms.
        JTree structure = ExplorerManager.getExplorerManager().createExplorer(editor.getContext()).getJTree();
        SwingUtilities.invokeAndWait(() -> structure.setSelectionRow(2));
        flushEvents();

        CSSSelectorNode node = (CSSSelectorNode) ((ExplorerNode) structure.getLastSelectedPathComponent()).getData();
        assertEquals("af|commandButton:hover", node.getShortLabel());
        assertTrue(node.getModel() instanceof SkinEditCSSDeclaration);
        // Selecting a pseudo-class rule selects its base key in the gallery, not a node of its
        // own.
        assertEquals("af|commandButton", gallery.getLastSelectedPathComponent().toString());

        // Hiding and then showing the editor must keep the gallery's selection.
        SwingUtilities.invokeAndWait(() -> { editor.editorHidden(); editor.editorShown(); });
        flushEvents();
        assertEquals("af|commandButton", gallery.getLastSelectedPathComponent().toString());
    }
}
