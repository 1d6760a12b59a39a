/*
 * Models a tree of skin metadata nodes (renderer selectors, style selectors, pseudo-elements and
 * pseudo-classes), each reporting a short type code through an overridden getType. Parent links
 * set with setParent let the query methods walk upward, for example from a pseudo-element to its
 * style selector or renderer. An element can also carry parsed CSS selectors, which stand in for
 * its name.
 */
package oracle.adfdtinternal.view.rich.skins.metadata;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.css.model.CSSSelector;

public class MetadataElement {
    public MetadataElement() {
        super();
    }

    public MetadataElement(String elementName) {
        super();
        this._elementName = elementName;
    }

    public void setName(String name) {
        this._elementName = name;
    }

    /**
     * Falls back to the text of the first attached CSS selector when no explicit name was set, and
     * returns null only when neither exists.
     */
    public String getName() {
        if (this._elementName != null) {
            return this._elementName;
        } else if (this.hasSelectorData()) {
            return _selectorData.get(0).getSelectorText();
        }
    
        return null;
    }
    
    public void setDescription(String desc) {
        this._description = desc;
    }

    public String getDescription() {
        return _description;
    }

    public short getType() {
        return METADATA_ELEMENT_TYPE;
    }

    /**
     * Returns the raw field, so unlike getName it gives null for an element that is named only
     * through selector data.
     */
    public String toString() {
        return _elementName;
    }

    public void addSelectorData(CSSSelector selector) {
        _selectorData.add(selector);
    }

    public List<CSSSelector> getSelectorData () {
        return _selectorData;
    }
    
    public void resetSelectorData() {
        _selectorData.clear();    
    }

    public boolean hasSelectorData() {
        return _selectorData.size() > 0;    
    }
    
    
    public boolean isComponentSelector() {
        return false;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(MetadataElement parent) {
        this._parent = parent;
    }

    /**
     * @return the parent
     */
    public MetadataElement getParent() {
        return _parent;
    }

    /**
     * A style selector answers with its own tag name. Any other element climbs parent links to the
     * nearest renderer selector ancestor and returns that ancestor's name, or null once it passes
     * the root.
     */
    public String getRendererComponentName() {
        if(getType() == STYLE_SELECTOR_TYPE) {
            //style selectors carry their renderer tag name directly
            return ((StyleSelector) this).getRendererTagName();
        }
        
        MetadataElement parent = getParent();
        while(parent != null) {
            if(parent.getType() == RENDERER_SELECTOR_TYPE) {
                return parent.getName();
            }
            
            parent = parent.getParent();
        }
        
        return null;
    }

    /**
     * A pseudo-element recurses into its parent, so the child of a style selector named
     * "af|button" also yields "af|button". Every other type gives null.
     */
    public String getStyleSelectorName() {
        if(getType() == STYLE_SELECTOR_TYPE) {
            return getName();
        } else if(getType() == PSEUDO_ELEMENT_TYPE) {
            if(getParent() != null) {
                return getParent().getStyleSelectorName();
            }
        }
        
        return null;
    }
    
    public String getPseudoElementName() {
        if(getType() == PSEUDO_ELEMENT_TYPE) {
            return getName();
        } 
        
        return null;
    }
    
    /**
     * Returns an empty list rather than null when nothing matches. The cast holds for both types
     * because StyleSelector extends PseudoElement.
     */
    public List<String> getPseudoClassNames() {
        List<String> pseudoClasses = new ArrayList();
        
        if((getType() == PSEUDO_ELEMENT_TYPE || getType() == STYLE_SELECTOR_TYPE)
            && ((PseudoElement)this).hasPseudoClass()) {
          List<PseudoClass> pcList = ((PseudoElement)this).getPseudoClasses();
          for(PseudoClass pc : pcList) {
              pseudoClasses.add(pc.getName());
          }
        } 
          
        return pseudoClasses;
    }
        
    public boolean isRendererSelector() {
        return getType() == RENDERER_SELECTOR_TYPE;
    }
    
    public boolean isStyleSelector() {
        return getType() == STYLE_SELECTOR_TYPE;
    }

    public boolean isPseudoElement() {
        return getType() == PSEUDO_ELEMENT_TYPE;
    }


    protected String _elementName;
    protected String _description;
    protected MetadataElement _parent;
    /**
     * Handed out as-is by getSelectorData, and resetSelectorData clears it in place.
     */
    protected List<CSSSelector> _selectorData = new ArrayList(); //points to the selector list
    
    /**
     * The type checks in this class work only if each subclass returns a distinct code from
     * getType.
     */
    public final static short METADATA_ELEMENT_TYPE = 1;
    public final static short RENDERER_SELECTOR_TYPE = 2;
    public final static short STYLE_SELECTOR_TYPE = 3;
    public final static short PSEUDO_ELEMENT_TYPE = 4;
    public final static short PSEUDO_CLASS_TYPE = 5;
}
