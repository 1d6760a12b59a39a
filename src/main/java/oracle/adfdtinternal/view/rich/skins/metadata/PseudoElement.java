/*
 * Pseudo-element node holding an ordered list of pseudo-classes.
 * MetadataElement.getPseudoClassNames checks hasPseudoClass before it collects their names.
 */
package oracle.adfdtinternal.view.rich.skins.metadata;

import java.util.ArrayList;
import java.util.List;

public class PseudoElement extends MetadataElement {
    public PseudoElement() {
        super();
    }
    
    public PseudoElement(String name) {
        super(name);
    }

    public void addPseudoClass(PseudoClass pc) {
        _pseudoClasses.add(pc);
    }
    
    public boolean hasPseudoClass() {
        return !_pseudoClasses.isEmpty();
    }
    
    public List<PseudoClass> getPseudoClasses() {
        return _pseudoClasses;
    }
    
    public short getType() {
        return PSEUDO_ELEMENT_TYPE;
    }

    /**
     * getPseudoClasses returns this list itself, so changes made by callers alter this element.
     */
    protected List<PseudoClass> _pseudoClasses = new ArrayList();

}
