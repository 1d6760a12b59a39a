package oracle.adfdtinternal.view.rich.skins.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * 
 * Resource bundle for the ADFSkin.
 *
 */
public class ADFSkinResource extends ListResourceBundle 
{
  /**
   * Bundle keys
   */
  public static final String ADFSKIN_SHORT_LABEL = "ADFSKIN_SHORT_LABEL";
  public static final String ADFSKIN_LONG_LABEL = "ADFSKIN_LONG_LABEL";
  public static final String ADFSKIN_WIZ_TITLE = "ADFSKIN_WIZ_TITLE";
  public static final String ADFSKIN_WIZ_DESC = "ADFSKIN_WIZ_DESC";
  public static final String ADFSKIN_WIZ_FAMILY = "ADFSKIN_WIZ_FAMILY";
  public static final String ADFSKIN_WIZ_DEFSKIN = "ADFSKIN_WIZ_DEFSKIN";
  public static final String ADFSKIN_WIZ_DESCTEXT = "ADFSKIN_WIZ_DESCTEXT";
  public static final String ADFSKIN_WIZ_RENDERKIT = "ADFSKIN_WIZ_RENDERKIT";
  public static final String ADFSKIN_WIZ_DESKTOP = "ADFSKIN_WIZ_DESKTOP";
  public static final String ADFSKIN_WIZ_PDA = "ADFSKIN_WIZ_PDA";
  public static final String ADFSKIN_WIZ_EXTENDS = "ADFSKIN_WIZ_EXTENDS";
  public static final String ADFSKIN_WIZ_SKINID = "ADFSKIN_WIZ_SKINID";  
  public static final String ADFSKIN_WIZ_VALIDATION_SKINID = "ADFSKIN_WIZ_VALIDATION_SKINID";  
  //****************
  //Class
  //****************
  public ADFSkinResource()
  {
    super();
  }
  
  /**
   * Get the ResourceBundle
   */
  public static final ResourceBundle getBundle()
  {
    if(instance == null)
    {
      instance = ResourceBundle.getBundle("oracle.adfdtinternal.view.rich.skins.resource.ADFSkinResource");
    }
    return instance;
  }    

  /**
    * Type safe resource retrieval
    * @param key the key into the resource bundle
    * @return the message from the resource bundle
    */
  public static String get(String key)
  {
    return getBundle().getString(key);
  }

  /**
   * Type safe resource retrieval. A spin-off common method.
   * @param key The key for an entry in the resource bundle.
   * @return The message from the resource bundle.
   */
  public static String res(String key)
  {
    return get(key);
  }  

  /**
   * Type safe resource retrieval of formatted string
   * @return The formatted message from the resource bundle.
   */
  public static String format(String key, Object... arguments)
  {
    return MessageFormat.format(get(key), arguments);
  }
  
  //****************
  //Overrides
  //****************
  public Object[][] getContents()     
  {        
    return contents;
  }
  
  //****************
  //Variables
  //****************
  private static ResourceBundle instance;
  
  /**
   * ADF Skin Strings
   */
  static final Object[][] contents =
  { 
    {ADFSKIN_SHORT_LABEL, "ADF Skin"},
    {ADFSKIN_LONG_LABEL, "Creates a new ADF Skin (.css) file.\n\nTo enable this option, you must select a project or a file within a project in the Application Navigator."},
    {ADFSKIN_WIZ_TITLE, "Create New ADF Skin file"},
    {ADFSKIN_WIZ_DESC, "Creates a new ADF Skin file and configures your project for its use."},
    {ADFSKIN_WIZ_FAMILY, "F&amily:"},
    {ADFSKIN_WIZ_DEFSKIN, "&Use as the default skin family for this project"},
    {ADFSKIN_WIZ_DESCTEXT, "<html>If you don't want this skin family to effect your page right away,<br>you can make this the default when you're ready to use it.</html>"},
    {ADFSKIN_WIZ_RENDERKIT, "Render Kit:"},
    {ADFSKIN_WIZ_DESKTOP, "D&esktop"},
    {ADFSKIN_WIZ_PDA, "&PDA"},
    {ADFSKIN_WIZ_EXTENDS, "E&xtends:"},
    {ADFSKIN_WIZ_SKINID, "&Skin Id:"},
    {ADFSKIN_WIZ_VALIDATION_SKINID, "A unique Skin ID is required."}
  };
}
