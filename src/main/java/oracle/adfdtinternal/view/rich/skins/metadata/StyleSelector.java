/*
 * Style selector node that inherits pseudo-class storage from PseudoElement and adds its own
 * pseudo-element children and a renderer tag name. For this type, getRendererComponentName returns
 * the tag name directly instead of walking parents.
 */
package oracle.adfdtinternal.view.rich.skins.metadata;

import java.util.ArrayList;
import java.util.List;

public class StyleSelector extends PseudoElement {
    public StyleSelector() {
        super();
    }

    public StyleSelector(String name) {
        super(name);
    }

    public void addPseudoElement(PseudoElement pe) {
        _pseudoElements.add(pe);
    }
    
    public boolean hasPseudoElement() {
        return !_pseudoElements.isEmpty();
    }
    
    public List<PseudoElement> getPseudoElements() {
        return _pseudoElements;
    }

    public short getType() {
        return STYLE_SELECTOR_TYPE;
    }
    
    public String getRendererTagName() {
        return _rendererTagName;
    }
    
    public void setRendererTagName(String name) {
        _rendererTagName = name;
    }
    
    /**
     * True for names such as "af|inputText" that start with the component prefix; a name like
     * "MyStyle" gives false.
     */
    public boolean isComponentSelector() {
        return getName().startsWith(COMP_PREFIX);
    }
    
    protected List<PseudoElement> _pseudoElements = new ArrayList();
    protected String _rendererTagName;
    private static final String COMP_PREFIX = "af|";

}
