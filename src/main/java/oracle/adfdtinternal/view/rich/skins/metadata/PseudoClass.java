/*
 * Leaf node for a pseudo-class; it differs from its base only by reporting PSEUDO_CLASS_TYPE.
 */
package oracle.adfdtinternal.view.rich.skins.metadata;

public class PseudoClass extends MetadataElement {
    public PseudoClass() {
        super();
    }
    
    public PseudoClass(String name) {
        super(name);
    }

    public short getType() {
        return PSEUDO_CLASS_TYPE;
    }
    
}
