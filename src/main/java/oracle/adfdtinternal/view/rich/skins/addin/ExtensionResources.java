/*
 * Maps three resource keys to the extension's display strings, and exposes the same keys as
 * constants so callers avoid string literals.
 */
package oracle.adfdtinternal.view.rich.skins.addin;

import java.util.ListResourceBundle;

/**
 * A resource bundle that contains messages, titles, and descriptions of the
 * extension.
 * 
 */
public class ExtensionResources extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Each row is a key and its text; a row's key must equal one of the constants below for
     * lookups through them to work.
     */
    static final Object[][] contents =
    {
        {
            "EXTENSION_NAME", 
            "ADF Faces Skin Design Time"
        },
        
        {
            "EXTENSION_OWNER", 
            "Sam Rivers"
        },
        
        {
            "SKIN_EDITOR_TITLE",
            "Design"
        },
    };

    public static final String EXTENSION_NAME =
        "EXTENSION_NAME";
    
    public static final String EXTENSION_OWNER =
        "EXTENSION_OWNER";
    
    public static final String SKIN_EDITOR_TITLE =
      "SKIN_EDITOR_TITLE";
}
