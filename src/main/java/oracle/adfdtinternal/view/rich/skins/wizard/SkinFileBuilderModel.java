/*
 * Holds the choices made in the new-skin wizard and turns them into a CSS skin file plus project
 * registrations. The constructor points the source model at a skins folder under the project's
 * HTML root and proposes a file name. The wizard panel then reads and writes the getters and
 * setters, and buildFile runs last. It writes the file through the parent builder, then adds a
 * skin entry to the project's skins node and, when requested, to the config node. Several
 * selections are static fields, so they carry over from one wizard run to the next.
 */
package oracle.adfdtinternal.view.rich.skins.wizard;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adfdtinternal.view.rich.skins.addin.FacesSkinNode;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.jsp.taglibraries.trinidad.config.TrinidadConfigNode;
import oracle.jdevimpl.webapp.jsp.taglibraries.trinidad.skins.TrinidadSkinsNode;

public class SkinFileBuilderModel
  extends FileBuilderModel
{
  public static final String DESKTOP_ACTION = "desktop";
  public static final String PDA_ACTION = "pda";
  
  public SkinFileBuilderModel(Context context)
  {
    // Passes the .css extension so the parent builder can apply it to the file name.
    super(context, _EXT);
    
    URL htmlRootUrl =
      J2eeSettings.getInstance(getProject()).getHtmlRootDirectory();
    // The default target folder is the skins directory under the HTML root;
    // generateDefaultFileName then proposes a name based on "skin".
    URL defaultSourceDirectory = URLFactory.newDirURL(htmlRootUrl, _SKINS_DIR_NAME);
    
    getSourceModel().setDirectory(defaultSourceDirectory);
    
    getSourceModel().generateDefaultFileName(getBaseName());
    
    // The static index survives between runs, but at this point _baseSkins still holds only the
    // three built-in skins. The index is kept only if it still names the skin last used in
    // buildFile. For example, a stored index 4 that pointed at a project family gives 4 >= 3 and
    // falls back to 0.
    if ((_baseSkinIdx >= _baseSkins.length) || (!_baseSkins[_baseSkinIdx].equals(_selectedSkin)))
    {
      _baseSkinIdx = 0;
    }
  }
  
  public String getFileType()
  {
    return "ADF Faces Skin file";
  }
  
  public String getBuilderType()
  {
    return "CSS";
  }
  
  protected String getBaseName()
  {
    return "skin";
  }
  
  /*=======================================================================*
   *  Business Interface                                                   *
   *=======================================================================*/
  
  public boolean isDefaultSkin()
  {
    return _useAsDefaultSkin;
  }
  
  public void setAsDefaultSkin(boolean def)
  {
    _useAsDefaultSkin = def;
  }
  
  public String[] getBaseSkins()
  {
    // The list is rebuilt only when the project has a skins node with at least one family;
    // otherwise the previous array is returned unchanged.
    TrinidadSkinsNode skinsNode = TrinidadSkinsNode.findSkinsNode(getProject());
    if (skinsNode != null)
    {
      List<String> skinList = skinsNode.getSkinFamilyList(getProject());
      if (!skinList.isEmpty())
      {
        //add the built-in base skins and the project's skin families to the available list
        ArrayList<String> l = new ArrayList<String>();
        // Built-ins come first, so indexes 0 to 2 keep meaning the same skins. For example,
        // families [a, b] give [blafplus-rich, blafplus-medium, simple, a, b].
        l.addAll(Arrays.asList(_BASESKINS));
        l.addAll(skinList);
        
        _baseSkins = new String[l.size()];
        l.toArray(_baseSkins);
      }
      
    }
    return _baseSkins;
  }
  
  /**
   * The index refers into the array last returned by getBaseSkins; getBaseSkin and buildFile read
   * it directly, so callers must keep it within that array's length.
   */
  public void setBaseSkinIndex(int index)
  {
    _baseSkinIdx = index;
  }
  
  public int getBaseSkinIndex()
  {
    return _baseSkinIdx;
  }
  
  public String getBaseSkin()
  {
    return _baseSkins[_baseSkinIdx];
  }
  
  public String getSkinFamilyName()
  {
    return _skinFamilyName;
  }
  
  public void setSkinFamilyName(String name)
  {
    _skinFamilyName = name;
  }
  
  public String getSkinId()
  {
    return _skinId;
  }
  
  public void setSkinId(String id)
  {
    _skinId = id;
  }
  
  public String getRenderKitId()
  {
    return _renderKit;
  }
  
  public void setRenderKitId(String rId)
  {
    _renderKit = rId;
  }
  
  protected boolean buildFile(Node ideNode)
  {
    boolean returnVal = false;
    // Registrations happen only after the parent builder reports the file was created; otherwise
    // nothing is registered and false is returned.
    if (super.buildFile(ideNode))
    {
      //add to the config node now
      if (_useAsDefaultSkin)
      {
        // Passes the new family name to the config node lookup, which happens only when the
        // default-skin box was ticked.
        TrinidadConfigNode.findOrCreate(getProject(), _skinFamilyName);
      }

      //create/add to the the skins node now
      TrinidadSkinsNode trinidadSkinsNode = TrinidadSkinsNode.findOrCreate(getProject());
      
      if (trinidadSkinsNode != null)
      {
        //create skin entry in the skins node
        URL htmlUrl = J2eeSettings.getInstance(getProject()).getHtmlRootDirectory();

        URL fileUrl = ideNode.getURL();
        // The stored path is relative to the HTML root, for example skins/skin1.css for a file in
        // the skins folder.
        String relativeFileName = URLFileSystem.toRelativeSpec(fileUrl, htmlUrl);
        // Remembered statically so the next constructor can check whether the saved index still
        // points at this skin.
        _selectedSkin = _baseSkins[_baseSkinIdx];
        //base skin id combines skinFamily, render kit to generate it from the selected value in the combo.
        String baseSkin = _selectedSkin+ "." +_renderKit;
        
        returnVal = 
            trinidadSkinsNode.createNewSkinEntry(getProject(), _skinId, _skinFamilyName, baseSkin , 
                                                 _TRINIDAD_RENDER_KIT + "." + _renderKit, 
                                                 relativeFileName);
      }
    }
    return returnVal;
  }
  
  protected SourceModel createSourceModel()
  {
    // Supplies the inner source model so the created node is of the skin node type.
    return new SkinFileSourceModel();
  }
  
  /*=======================================================================*
   *  Source Model                                                         *
   *=======================================================================*/
  
  protected class SkinFileSourceModel extends FileBuilderModel.FileSourceModel
  {
    protected SkinFileSourceModel()
    {
      super(SkinFileBuilderModel.this);
    }
    
    protected Class getNodeType()
    {
      return FacesSkinNode.class;
    }
  }
  
  /*=======================================================================*
   *  Fields                                                               *
   *=======================================================================*/
  // store the wizard screen selections
  private static int _baseSkinIdx = 0;
  /**
   * Like the index above, these static selections are shared by every instance and carry over to
   * the next wizard run.
   */
  private static boolean _useAsDefaultSkin = true;
  private static String _renderKit = DESKTOP_ACTION;
  private static final String _EXT = ".css";
  /**
   * Directory name used to hold skins files.
   */
  private static final String _SKINS_DIR_NAME = "skins";
  private static final String _TRINIDAD_RENDER_KIT = "org.apache.myfaces.trinidad";
  
  private static final String _BLAF_PLUS_RICH_SKIN = "blafplus-rich";
  private static final String _BLAF_PLUS_MEDIUM_SKIN = "blafplus-medium";
  private static final String _SIMPLE_SKIN = "simple";
  private static String _selectedSkin = _BLAF_PLUS_RICH_SKIN;
  private static final String[] _BASESKINS =
  new String[] { _BLAF_PLUS_RICH_SKIN, _BLAF_PLUS_MEDIUM_SKIN, _SIMPLE_SKIN };
  private String _skinFamilyName;
  private String _skinId;
  /**
   * Starts as the built-in list and is replaced for this instance by getBaseSkins when the project
   * defines skin families.
   */
  private String [] _baseSkins = _BASESKINS;
}
