package oracle.adfdtinternal.view.rich.skins.model;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.view.rich.skins.metadata.SelectorMetadata;
import oracle.adfdtinternal.view.rich.skins.metadata.StyleSelector;

/**
 * The global skin selectors (style classes and aliases) for CSS code insight.
 */
public class ADFFacesSkinSelectors {
    /**
     * Returns the names of the global style classes and alias selectors.
     */
    public static List<String> getSkinSelectorsList() {
        List<String> selectors = new ArrayList<String>();
        for (StyleSelector ss : SelectorMetadata.getGlobalSelectors())
            selectors.add(ss.getName());
        for (StyleSelector ss : SelectorMetadata.getGlobalAliasSelectors())
            selectors.add(ss.getName());
        return selectors;
    }
}
