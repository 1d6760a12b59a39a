/*
 * Wires the skin wizard into the IDE's file builder framework. invoke runs the standard wizard
 * flow, or, when skinning is switched off, shows an information dialog and returns false. The flow
 * creates a SkinFileBuilderModel as its state and a single SkinWizardPanel to edit it. Labels,
 * titles and the description come from the skin resource bundle, and subclasses supply the wizard
 * id.
 */
package oracle.adfdtinternal.view.rich.skins.wizard;

import java.net.URL;

import javax.swing.Icon;

import oracle.adfdtinternal.view.rich.skins.FacesSkinsUtils;
import oracle.adfdtinternal.view.rich.skins.resource.ADFSkinResource;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.webapp.css.addin.CSSArb;

/**
 *  CSS Wizard. Allows to create a new skin file
 * 
 */
public abstract class SkinWizard 
extends FileBuilder 
{
  
  private URL _defaultUrl;
  private FacesConfig _facesConfig;
  /*=======================================================================*
   *  Constructor                                                          *
   *=======================================================================*/
  
  /**
   *  Create a new skin wizard with no faces config and no default file url.
   */
  public SkinWizard()
  {
    this(null, null);
  }
  
  public SkinWizard( FacesConfig facesConfig, URL defaultUrl )
  {
    _facesConfig = facesConfig;
    _defaultUrl = defaultUrl;
  }
  
  /*=======================================================================*
   *  Business Interface                                                   *
   *=======================================================================*/
  
  public String getShortLabel()
  {
    return ADFSkinResource.get("ADFSKIN_SHORT_LABEL");
  }
  
  public String getLongLabel()
  {
    return ADFSkinResource.get("ADFSKIN_LONG_LABEL");
  }
  
  public Icon getIcon()
  {
    return CSSArb.getIcon(6);
  }
  
  protected String _getTitleString()
  {
    return ADFSkinResource.get("ADFSKIN_WIZ_TITLE");
  }
  
  protected String getHeaderDescription()
  {
    return ADFSkinResource.get("ADFSKIN_WIZ_DESC");
  }
  
  
  public boolean invoke(Context context)
  {
    // The feature flag is checked on each invocation, so the dialog appears every time while the
    // flag is off.
    if (FacesSkinsUtils.ENABLE_SKINNING)
      return super.invoke(context);
    else
    {
      MessageDialog.information(Ide.getMainWindow(), 
                                "The ADF Skin editing feature is not ready yet.",
                                "Feature not ready",
                                null);
      return false;
    }
  }
  
  protected String getHelpID()
  {
    // buildPanel registers the panel under this empty help id.
    return "";
  }
  
  @Override
  protected AbstractBuilderModel _buildModel(Context context)
  {
    // Each invocation gets a fresh model, which itself restores the static selections left by
    // earlier runs.
    return new SkinFileBuilderModel(context);
  }
  
  
  protected BaliWizardPanel buildPanel(Context context, BaliWizardState state)
  {
    SkinWizardPanel panel = new SkinWizardPanel();
    // Links the panel to the topic from getHelpID so help requests made from the panel resolve to
    // it.
    HelpSystem.getHelpSystem().registerTopic(panel, this.getHelpID());
    return panel;
  }
  
  /**
   * Each concrete wizard provides its own id.
   */
  protected abstract String getWizardId();
  
}
