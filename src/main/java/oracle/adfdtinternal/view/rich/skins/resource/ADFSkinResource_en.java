package oracle.adfdtinternal.view.rich.skins.resource;

/**
 * 
 * English ResourceBundle for the ADFSkin. 
 *
 */
public class ADFSkinResource_en extends ADFSkinResource
{  
  //****************
  //Class
  //****************
  public ADFSkinResource_en()
  {
    super();
  }
}
