/*
 * Supplies Japanese display strings for the ADF skin creation wizard as a ListResourceBundle,
 * pairing each key constant from ADFSkinResource with its Japanese text. ResourceBundle.getBundle
 * can select this class by its _ja suffix for a Japanese locale.
 */
package oracle.adfdtinternal.view.rich.skins.resource;

import java.util.ListResourceBundle;

/**
 * 
 * Japanese ResourceBundle for the ADFSkin. 
 *
 */
public class ADFSkinResource_ja extends ListResourceBundle 
{    
  //****************
  //Class
  //****************
  public ADFSkinResource_ja()
  {
    // A public no-argument constructor is required because ResourceBundle.getBundle creates bundle
    // classes by reflection.
    super();
  }
    
  //****************
  //Overrides
  //****************
  public Object[][] getContents()     
  {        
    // Returns the same static array on every call; ListResourceBundle reads it into its own key
    // map on the first lookup.
    return contents;
  }
  
  //****************
  //Variables
  //****************
  /**
   * ADF Skin Strings
   */
  static final Object[][] contents =
  { 
    {ADFSkinResource.ADFSKIN_SHORT_LABEL, "ADFスキン"},
    {ADFSkinResource.ADFSKIN_LONG_LABEL, "新しいADFスキン(.css)ファイルを作成します。\n\nこのオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまたはプロジェクト内のファイルを選択する必要があります。"},
    {ADFSkinResource.ADFSKIN_WIZ_TITLE, "新規ADFスキン・ファイルの作成"},
    {ADFSkinResource.ADFSKIN_WIZ_DESC, "新しいADFスキン・ファイルを作成し、使用できるようにプロジェクトを構成します。"},
    {ADFSkinResource.ADFSKIN_WIZ_FAMILY, "ファミリ(&A):"},
    {ADFSkinResource.ADFSKIN_WIZ_DEFSKIN, "このプロジェクトのデフォルト・スキン・ファミリとして使用(&U)"},
    {ADFSkinResource.ADFSKIN_WIZ_DESCTEXT, "<html>このスキン・ファミリを今すぐページに適用しない場合は、<br>使用する準備ができたときにデフォルトにすることができます。</html>"},
    {ADFSkinResource.ADFSKIN_WIZ_RENDERKIT, "レンダー・キット:"},
    {ADFSkinResource.ADFSKIN_WIZ_DESKTOP, "デスクトップ(&E)"},
    {ADFSkinResource.ADFSKIN_WIZ_PDA, "PDA(&P)"},
    {ADFSkinResource.ADFSKIN_WIZ_EXTENDS, "拡張(&X):"},
    {ADFSkinResource.ADFSKIN_WIZ_SKINID, "スキンID(&S):"},    
    {ADFSkinResource.ADFSKIN_WIZ_VALIDATION_SKINID, "一意のスキンIDが必要です。"}
  };
}
