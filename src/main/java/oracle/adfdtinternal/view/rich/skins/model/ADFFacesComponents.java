/*
 * Builds the code-insight list of component selectors by walking every renderer selector's style
 * selectors and keeping only component selectors.
 */
package oracle.adfdtinternal.view.rich.skins.model;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.view.rich.skins.metadata.PseudoElement;
import oracle.adfdtinternal.view.rich.skins.metadata.RendererSelector;
import oracle.adfdtinternal.view.rich.skins.metadata.SelectorMetadata;
import oracle.adfdtinternal.view.rich.skins.metadata.StyleSelector;

/**
 * The component selectors (af|...) for CSS code insight.
 */
public class ADFFacesComponents {
    /**
     * Returns the component selectors, each followed by its pseudo-element selectors.
     */
    public static List<String> getComponentsList() {
        List<String> selectors = new ArrayList<String>();
        for (RendererSelector rs : SelectorMetadata.getRendererSelectors()) {
            for (StyleSelector ss : rs.getStyleSelectors()) {
                if (ss.isComponentSelector()) {
                    selectors.add(ss.getName());
                    // Each pseudo-element is joined with "::", so a component selector "a" with
                    // pseudo-elements "b" and "c" yields "a", "a::b", "a::c", in that order.
                    for (PseudoElement pe : ss.getPseudoElements())
                        selectors.add(ss.getName() + "::" + pe.getName());
                }
            }
        }
        return selectors;
    }
}
