/*
 * Renderer node that collects style selectors. addStyleSelector does not set the child's parent,
 * so callers must link it separately for upward lookups to reach this renderer.
 */
package oracle.adfdtinternal.view.rich.skins.metadata;

import java.util.ArrayList;
import java.util.List;

public class RendererSelector extends MetadataElement {
    public RendererSelector() {
        super();
    }

    public void addStyleSelector(StyleSelector ss) {
        _styleSelectors.add(ss);
    }
    
    public boolean hasStyleSelector() {
        return !_styleSelectors.isEmpty();
    }
    
    public List<StyleSelector> getStyleSelectors() {
        return _styleSelectors;
    }

    public short getType() {
        return RENDERER_SELECTOR_TYPE;
    }

    
    protected List<StyleSelector> _styleSelectors = new ArrayList();

}
