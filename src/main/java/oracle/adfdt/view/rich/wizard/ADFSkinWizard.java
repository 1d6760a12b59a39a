package oracle.adfdt.view.rich.wizard;

import oracle.adfdtinternal.view.rich.skins.wizard.SkinWizard;

/**
 * Wraps the {@link oracle.adfdtinternal.view.rich.skins.wizard.SkinWizard} to
 * supply its wizard ID value.
 */
public class ADFSkinWizard extends SkinWizard{ 
    /**
     * Hardcoded ID value for Skin Wizard.
     */
    public static final String ID = "ADFSkinWizard.ID";
    
    /**
     * Returns the ID of this wizard.
     */
    @Override
    protected String getWizardId() {
        return ID;
    }
    
    
}
