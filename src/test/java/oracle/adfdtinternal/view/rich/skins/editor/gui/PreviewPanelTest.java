/*
 * Checks the preview side of the skin editor: the list of previews shown for a picked key, the
 * Reset to default button, the JSF page PageCreator builds from selectors and their inherited
 * rules, rule references that form a cycle, and the pattern registry's markup for each component.
 * Keys are picked through _pick, which selects a path in the gallery tree, lets queued events run
 * and returns the PreviewList found in the editor's GUI. Pages are built from a CSSReadWriteModel
 * opened on the editor's own node, so they see the same text as the editor.
 */
package oracle.adfdtinternal.view.rich.skins.editor.gui;

import static oracle.adfdtinternal.view.rich.skins.SkinTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import oracle.adfdt.view.ui.gallery.FlowItem;
import oracle.adfdtinternal.view.rich.skins.addin.FacesSkinNode;
import oracle.adfdtinternal.view.rich.skins.editor.SkinEditor;
import oracle.adfdtinternal.view.rich.skins.editor.SkinEditorUtils;
import oracle.adfdtinternal.view.rich.skins.metadata.MetadataElement;
import oracle.adfdtinternal.view.rich.skins.metadata.PageCreator;
import oracle.adfdtinternal.view.rich.skins.pattern.SkinPatternRegistry;
import oracle.jdevimpl.webapp.css.model.CSSReadWriteModel;
import oracle.jdevimpl.webapp.css.model.CSSSelector;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;

import org.junit.BeforeClass;
import org.junit.Test;

public class PreviewPanelTest {
    /**
     * Gives af|commandButton two selectors and af|inputText a rule plus a ::content rule. This way
     * a key has several previews, and a pseudo-element has its component's rule to inherit.
     */
    private static final String _CSS = "af|commandButton { color: red }\naf|commandButton:hover { color: blue }\n" +
                                       "af|inputText { border: 1px }\naf|inputText::content { color: green }\n";

    @BeforeClass
    public static void load() {
        loadExtension();
    }

    @Test
    public void pickingAKeyShowsAPreviewForEachOfItsSelectors() throws Exception {
        SkinEditor editor = openSkinEditor(_CSS);
        PreviewList list = _pick(editor, "Component Skinning Keys", "af:commandButton", "af|commandButton");
        // There is one preview item per selector of the key, in file order, each described by its
        // selector text.
        assertEquals(2, list.getModel().getSize());
        assertEquals("af|commandButton", ((FlowItem) list.getModel().getElementAt(0)).getDescription());
        assertEquals("af|commandButton:hover", ((FlowItem) list.getModel().getElementAt(1)).getDescription());
        // Showing previews must set the design-time web app's content-compression flag to the
        // string true.
        assertEquals("true", DesignTimeEngine.getInstance().getDesignTimeWebApp()
                                             .getInitParameter("org.apache.myfaces.trinidad.DISABLE_CONTENT_COMPRESSION"));

        // Reset to default on the hover selector removes its properties from the CSS
        SwingUtilities.invokeAndWait(() -> list.setSelectedIndex(1));
        // _button searches the whole GUI for a button by its text, so this label must match
        // exactly.
        SwingUtilities.invokeAndWait(() -> _button((Container) editor.getGUI(), "Reset to default").doClick());
        flushEvents();
        String text = ((FacesSkinNode) editor.getContext().getNode()).acquireTextBuffer().getText();
        // Reset empties only the selected :hover rule, leaving its empty block in place, while the
        // plain rule keeps color: red.
        assertTrue(text.contains("af|commandButton:hover {\n}"));
        assertTrue(text.contains("color: red"));
    }

    @Test
    public void pageHoldsTheStylesAndOneComponentEachWithStyleClassOnlyForPseudoClasses() throws Exception {
        SkinEditor editor = openSkinEditor(_CSS);
        // Picking content selects a pseudo-element node, whose data is then used to find the rules
        // it inherits.
        _pick(editor, "Component Skinning Keys", "af:inputText", "af|inputText", "content");
        CSSReadWriteModel model = new CSSReadWriteModel((FacesSkinNode) editor.getContext().getNode());
        MetadataElement content = ((SelectorTreeNode) find((Container) editor.getGUI(), SelectorGalleryTree.class)
                                   .getLastSelectedPathComponent()).getData();
        // For af|inputText::content, the inherited selectors include af|inputText, whose border
        // rule shows up in the page below.
        List<CSSSelector> inherited = SkinEditorUtils.findInheritedSelectors(model, content);
        List<CSSSelector> buttons = List.of(model.getSelector("af|commandButton"), model.getSelector("af|commandButton:hover"));

        // Each selector becomes a class name with | and : turned into _, for example
        // af|commandButton:hover becomes .af_commandButton_hover. Each rule is written with one
        // property per line.
        String page = PageCreator.getPage("af:commandButton", buttons, inherited);
        assertTrue(page.contains(".af_inputText{\nborder: 1px;\n}"));
        assertTrue(page.contains(".af_commandButton_hover{\ncolor: blue;\n}"));
        // There is one component per selector: the plain selector gives a bare tag, and only the
        // pseudo-class one adds its class name as styleClass.
        assertTrue(page.contains("<af:commandButton text=\"Button\"/>"));
        assertTrue(page.contains("<af:commandButton text=\"Button\" styleClass=\"af_commandButton_hover\"/>"));
    }

    @Test
    public void ruleReferencesAreFollowedAndACycleOfThemEnds() throws Exception {
        // af|inputText refers to .Ref:alias, and .Ref:alias refers back, making a cycle of two
        // -tr-rule-ref references.
        SkinEditor editor = openSkinEditor("af|inputText { -tr-rule-ref: selector(\".Ref:alias\") }\n" +
                                           ".Ref:alias { color: navy; -tr-rule-ref: selector(\"af|inputText\") }\n");
        // The key still gets exactly one preview, so following the references neither loops nor
        // adds items.
        assertEquals(1, _pick(editor, "Component Skinning Keys", "af:inputText", "af|inputText").getModel().getSize());
        MetadataElement key = ((SelectorTreeNode) find((Container) editor.getGUI(), SelectorGalleryTree.class)
                               .getLastSelectedPathComponent()).getData();
        CSSReadWriteModel model = new CSSReadWriteModel((FacesSkinNode) editor.getContext().getNode());
        String page = PageCreator.getPage("af:inputText", key.getSelectorData(),
                                          SkinEditorUtils.findInheritedSelectors(model, key));
        // The alias's properties reach the page through the reference, and building the page still
        // ends although the alias points back to af|inputText.
        assertTrue(page.contains(".Ref_alias{\ncolor: navy;"));
    }

    @Test
    public void patternIsChosenByComponentWithTheDefaultAsFallback() {
        SkinPatternRegistry registry = SkinPatternRegistry.getInstance();
        // The inputText pattern fills in a label and a value, while af:table falls back to the
        // default pattern, an empty tag of that name.
        assertEquals("<af:inputText label=\"Label\" value=\"Text\"/>",
                     registry.getPattern("af:inputText").processPattern("af:inputText"));
        assertEquals("<af:table/>", registry.getPattern("af:table").processPattern("af:table"));
    }

    /**
     * The selection is made on the event thread, and flushEvents then runs what it queued, so the
     * preview list is filled before it is looked up and returned.
     */
    private static PreviewList _pick(SkinEditor editor, String... names) throws Exception {
        JTree tree = find((Container) editor.getGUI(), SelectorGalleryTree.class);
        SwingUtilities.invokeAndWait(() -> tree.setSelectionPath(treePath(tree, names)));
        flushEvents();
        return find((Container) editor.getGUI(), PreviewList.class);
    }

    /**
     * Depth-first search: a button with the text wins, otherwise each nested container is searched
     * in turn. Gives null if none matches.
     */
    private static AbstractButton _button(Container container, String text) {
        for (java.awt.Component c : container.getComponents()) {
            AbstractButton found = c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()) ?
                                   (AbstractButton) c : c instanceof Container ? _button((Container) c, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
