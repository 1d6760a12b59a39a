/*
 * Collects tree-path lookup, selector matching and skin-metadata queries used across the skinning
 * editor. The main path is findInheritedSelectors, which picks the metadata elements whose
 * selectors apply by inheritance, hands them to _addToInheritanceList to expand into CSS
 * selectors, and then to _addToListAndResolveRefs, which follows -tr-rule-ref properties through
 * the CSS model recursively. The resulting list puts referenced rules before the rules that
 * reference them.
 */
package oracle.adfdtinternal.view.rich.skins.editor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.adfdtinternal.view.rich.skins.metadata.MetadataElement;
import oracle.adfdtinternal.view.rich.skins.metadata.PseudoElement;
import oracle.adfdtinternal.view.rich.skins.metadata.RendererSelector;
import oracle.adfdtinternal.view.rich.skins.metadata.StyleSelector;
import oracle.jdevimpl.webapp.css.model.CSSReadWriteModel;
import oracle.jdevimpl.webapp.css.model.CSSSelector;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;

/**
 * Generic shared utilities for the Skinning editor
 * 
 * 
 */
public class SkinEditorUtils {
    // Given a TreeNode return the corresponding TreePath
    public static TreePath getTreePath(JTree tree, TreePath rootPath,
                                       TreeNode node) {
        // Searches depth first below the last component of rootPath, matching nodes by identity
        // rather than equals, and returns the first path found.
        TreeNode rootNode = (TreeNode)rootPath.getLastPathComponent();
        if (node == rootNode) {
            return rootPath;
        }
        if (rootNode.getChildCount() > 0) {
            for (Enumeration e = rootNode.children(); e.hasMoreElements(); ) {
                TreeNode nextNode = (TreeNode)e.nextElement();
                TreePath nextPath =
                    getTreePath(tree, rootPath.pathByAddingChild(nextNode), node);
                // A null result means the node is not under this child, so the search goes on with
                // the next sibling.
                if (nextPath != null) {
                    return nextPath;
                }
            }
        }
        // Reached when the node is in no subtree, including when rootNode is a leaf.
        return null;
    }

    public static boolean isSameSelector(CSSSelector selectorA,
                                         CSSSelector selectorB) {
        // Identity is checked first so one object compared with itself skips the name and
        // pseudo-part comparison.
        if (selectorA == selectorB)
            return true;
        return selectorA.isSameSelector(selectorB.getSelectorName(),
                                        selectorB.getPseudoElement(),
                                        selectorB.getPseudoClasses());
    }

    public static int getSelectorIndex(List<CSSSelector> selList,
                                       CSSSelector sel) {
        // Returns -1 for a null selector or an empty list, the same value as for no match.
        if (sel == null || selList.isEmpty())
            return -1;
        for (int i = 0; i < selList.size(); i++) {
            if (isSameSelector(sel, selList.get(i)))
                return i;
        }
        return -1;
    }

    public static String getComponentName(MetadataElement data) {
        String componentName = null;
        // The renderer tag name is only an initial guess; a renderer-selector ancestor found below
        // replaces it.
        if (data.getType() == MetadataElement.STYLE_SELECTOR_TYPE) {
            componentName =
                    ((StyleSelector)data).getRendererTagName();
        }
        MetadataElement parent = data.getParent();
        // Walks up to the nearest renderer-selector ancestor, so a style selector with tag X under
        // a renderer selector named Y yields Y, and with no such ancestor the tag name or null is
        // returned.
        while (parent != null) {
            // the renderer selector is named by its component
            if (parent.getType() == MetadataElement.RENDERER_SELECTOR_TYPE) {
                componentName = parent.getName();
                break;
            }
            parent = parent.getParent();
        }
        return componentName;
    }

    public static List<CSSSelector> findInheritedSelectors(CSSReadWriteModel model,
                                                           MetadataElement selectorMetadata) {
        List<CSSSelector> list = new ArrayList<CSSSelector>();
        // Component selectors are tested before plain style selectors, so a component selector
        // never reaches the style-selector branch.
        if (selectorMetadata.isComponentSelector()) {
            StyleSelector ss = (StyleSelector)selectorMetadata;
            MetadataElement parent = selectorMetadata.getParent();
            if (parent != null && parent.isRendererSelector())
                _addToInheritanceList(model, parent, list);
            for (PseudoElement pe : ss.getPseudoElements())
                _addToInheritanceList(model, pe, list);
        } else if (selectorMetadata.isPseudoElement()) {
            MetadataElement parent = selectorMetadata.getParent();
            // A pseudo-element inherits only when its parent is a component selector that itself
            // sits under a renderer selector; then the grandparent's selectors are collected.
            if (parent != null && parent.isComponentSelector()
                && parent.getParent() != null &&
                parent.getParent().isRendererSelector()) {
                _addToInheritanceList(model, parent.getParent(), list);
            }
        } else if (selectorMetadata.isStyleSelector()) {
            MetadataElement parent = selectorMetadata.getParent();
            // A style selector with no renderer-selector parent falls back to its own selectors.
            if (parent != null && parent.isRendererSelector())
                _addToInheritanceList(model, parent, list);
            else
                _addToInheritanceList(model, selectorMetadata, list);
        }
        // Metadata of any other type gives an empty list.
        return list;
    }

    private static void _addToInheritanceList(CSSReadWriteModel model,
                                              MetadataElement data,
                                              List<CSSSelector> list) {
        if (data.isRendererSelector()) {
            RendererSelector rSelector = (RendererSelector)data;
            for (StyleSelector se : rSelector.getStyleSelectors()) {
                for (CSSSelector selector : se.getSelectorData()) {
                    // Each top-level selector gets a fresh visited set, so a rule reached from two
                    // different top-level selectors can be added once for each.
                    _addToListAndResolveRefs(model, selector, list, new HashSet<CSSSelector>());
                }
            }
        } else if (data.isPseudoElement() || data.isStyleSelector()) {
            for (CSSSelector selector : data.getSelectorData()) {
                _addToListAndResolveRefs(model, selector, list, new HashSet<CSSSelector>());
            }
        }
    }
    
    /**
     * Post-order: every rule a selector references is appended before the selector itself.
     */
    private static void _addToListAndResolveRefs(CSSReadWriteModel model,
                                                 CSSSelector selector,
                                                 List<CSSSelector> list,
                                                 Set<CSSSelector> visited) {
        // Pseudo class selectors are skipped, and so is a selector already met on this chain of references
        if (!selector.hasPseudoClass(selector.getSelectorName()) && visited.add(selector)) {
            for (PropertyDecl p : selector.getAllProperties()) {
                if (p.getPropertyName().equals("-tr-rule-ref")) {
                    String v = p.getValueAsString();
                    // Needs two distinct double quotes; the name is the text between the first and
                    // the last, so a value quoted as "X" gives X, and a value with fewer than two
                    // quotes is ignored.
                    if (v.indexOf("\"") >= 0 && v.lastIndexOf("\"") > v.indexOf("\"")) {
                        String refName =
                            v.substring(v.indexOf("\"") + 1, v.lastIndexOf("\""));
                        CSSSelector refSelector = model.getSelector(refName);
                        // A reference to a name the model does not know is skipped silently.
                        if (refSelector != null) {
                            _addToListAndResolveRefs(model, refSelector, list, visited);
                        }
                    }
                }
            }
            // Adding after the loop puts referenced rules earlier in the list than the rule that
            // references them.
            list.add(selector);
        }
    }
    
}
