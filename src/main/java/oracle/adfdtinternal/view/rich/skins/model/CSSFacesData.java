/*
 * Supplies code-insight data: fixed property names and at-rule values, plus pseudo classes and
 * pseudo elements gathered from the selector metadata. Both gathered lists come from one flattened
 * list built by _getSelectorsAndPseudoElements, which covers global, alias and renderer style
 * selectors together with their pseudo elements.
 */
package oracle.adfdtinternal.view.rich.skins.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.adfdtinternal.view.rich.skins.metadata.PseudoClass;
import oracle.adfdtinternal.view.rich.skins.metadata.PseudoElement;
import oracle.adfdtinternal.view.rich.skins.metadata.RendererSelector;
import oracle.adfdtinternal.view.rich.skins.metadata.SelectorMetadata;
import oracle.adfdtinternal.view.rich.skins.metadata.StyleSelector;

/**
 * The ADF Faces skinning properties, pseudo classes, pseudo elements and
 * at-rules for CSS code insight.
 */
public class CSSFacesData {
    /**
     * Returns the ADF skin properties.
     */
    public static List<String> getProperties() {
        // A fixed list that the selector metadata does not affect.
        return Arrays.asList("-tr-rule-ref", "-tr-inhibit", "-tr-enable-themes",
                             "-tr-open-animation-duration");
    }

    /**
     * Returns the pseudo classes of the skin selectors.
     */
    public static List<String> getPseudoClasses() {
        // The linked set drops repeated pseudo-class names while keeping first-seen order, so a
        // name shared by many selectors appears once.
        Set<String> pseudoClasses = new LinkedHashSet<String>();
        for (PseudoElement pe : _getSelectorsAndPseudoElements())
            for (PseudoClass pc : pe.getPseudoClasses())
                pseudoClasses.add(pc.getName());
        // The result is copied into a list so that callers get a List, not the set.
        return new ArrayList<String>(pseudoClasses);
    }

    /**
     * Returns the pseudo elements of the skin selectors.
     */
    public static Set<String> getPseudoElements() {
        Set<String> pseudoElements = new LinkedHashSet<String>();
        for (PseudoElement pe : _getSelectorsAndPseudoElements())
            if (pe.isPseudoElement())
                pseudoElements.add(pe.getName());
        return pseudoElements;
    }

    /**
     * Returns the skinning at-rules with their values.
     */
    public static Map<String, List<String>> getAtRules() {
        // A linked map keeps the four at-rules in insertion order for display.
        Map<String, List<String>> atRules = new LinkedHashMap<String, List<String>>();
        atRules.put("@agent", Arrays.asList("ie", "gecko", "webkit", "opera"));
        atRules.put("@platform", Arrays.asList("windows", "macos", "linux", "solaris", "ppc"));
        atRules.put("@accessibility-profile", Arrays.asList("high-contrast", "large-fonts"));
        atRules.put("@mode", Arrays.asList("standards", "quirks"));
        return atRules;
    }

    /**
     * Style selectors can go straight into a list of PseudoElement, so each one is added followed
     * by its own pseudo elements: a selector S with P1 and P2 gives S, P1, P2.
     */
    private static List<PseudoElement> _getSelectorsAndPseudoElements() {
        List<StyleSelector> styleSelectors = new ArrayList<StyleSelector>(SelectorMetadata.getGlobalSelectors());
        styleSelectors.addAll(SelectorMetadata.getGlobalAliasSelectors());
        for (RendererSelector rs : SelectorMetadata.getRendererSelectors())
            styleSelectors.addAll(rs.getStyleSelectors());
        List<PseudoElement> list = new ArrayList<PseudoElement>();
        for (StyleSelector ss : styleSelectors) {
            list.add(ss);
            list.addAll(ss.getPseudoElements());
        }
        return list;
    }
}
