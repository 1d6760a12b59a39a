/*
 * Provides the Swing page of the skin wizard, where the user picks the file name and folder, skin
 * family, default flag, render kit and base skin, and sees a read-only skin id.
 * initializeFromState copies the model's values in and must run first, because it also sets the
 * project and render kit that the later helpers use. validateAndWriteToState rejects a skin id
 * already present in the project, then copies the fields back to the model. Typing in the file
 * field refreshes both the family and the skin id, and the radio buttons refresh the skin id.
 */
package oracle.adfdtinternal.view.rich.skins.wizard;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.adfdtinternal.view.rich.skins.resource.ADFSkinResource;
import oracle.ide.component.NewFilePanel;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;
import oracle.jdevimpl.webapp.jsp.taglibraries.trinidad.skins.TrinidadSkinsNode;

public class SkinWizardPanel extends JPanel implements BaliWizardPanel
{
  public SkinWizardPanel()
  {
    _newFilePanel = new NewFilePanel();
    _newFilePanel.setSupportsAutoFill(false);
    _newFilePanel.setLayoutOrientation( 0 );
    // The file name drives both the family and the skin id, so each typed key triggers a refresh;
    // names set without typing are covered by the explicit calls in initializeFromState.
    _newFilePanel.getFileField().addKeyListener(new KeyListener()
    {
      public void keyTyped(KeyEvent e) 
      {
        //run the below method to sync skin id and family name in the wizard panel.        
        SwingUtilities.invokeLater(new Runnable() 
          {
            public void run() 
            {
                _updateSkinId();
                _updateSkinFamily();
            }
          });
        
      }
      
      public void keyPressed(KeyEvent e) 
      {}
      
      public void keyReleased(KeyEvent e) 
      {}
    });
    
    _familyLbl =  new JLabel();
    _familyFld =  new JTextField();
    ResourceUtils.resLabel( _familyLbl, _familyFld, 
                            ADFSkinResource.get("ADFSKIN_WIZ_FAMILY") );
    
    _defaultSkinCb = new JCheckBox();
    ResourceUtils.resButton( _defaultSkinCb, 
                            ADFSkinResource.get("ADFSKIN_WIZ_DEFSKIN") );
    
    _descriptionText = new JLabel(ADFSkinResource.get("ADFSKIN_WIZ_DESCTEXT"));
    _descriptionText.setForeground(Color.gray);
    
    
    
    _renderKitLbl = new JLabel(ADFSkinResource.get("ADFSKIN_WIZ_RENDERKIT"));
    
    
    //lets create the two radio buttons for render kit selection
    _desktopRadioBtn = new JRadioButton();
    ResourceUtils.resButton(_desktopRadioBtn, 
                                 ADFSkinResource.get("ADFSKIN_WIZ_DESKTOP"));
    // The action command is the same string the model stores as render kit id and that forms the
    // skin id suffix.
    _desktopRadioBtn.setActionCommand(SkinFileBuilderModel.DESKTOP_ACTION);
    _desktopRadioBtn.addActionListener(new RadioGrpActionListener());
    
    _pdaRadioBtn = new JRadioButton();
    ResourceUtils.resButton(_pdaRadioBtn, 
                                 ADFSkinResource.get("ADFSKIN_WIZ_PDA"));
    _pdaRadioBtn.setActionCommand(SkinFileBuilderModel.PDA_ACTION);
    _pdaRadioBtn.addActionListener(new RadioGrpActionListener());

    // Grouping makes the two render kit choices mutually exclusive.
    ButtonGroup buttonGrp = new ButtonGroup();
    buttonGrp.add(_desktopRadioBtn);
    buttonGrp.add(_pdaRadioBtn);
    
    _radioPanel = new JPanel(new GridLayout(0, 1));
    _radioPanel.add(_desktopRadioBtn);
    _radioPanel.add(_pdaRadioBtn);
    
    _extendsLbl =  new JLabel();
    _extendsCombo =  new JComboBox();
    ResourceUtils.resLabel( _extendsLbl, _extendsCombo, 
                            ADFSkinResource.get("ADFSKIN_WIZ_EXTENDS") );
    
    _skinIdLbl =  new JLabel();
    _skinIdFld =  new JTextField();
    ResourceUtils.resLabel( _skinIdLbl, _skinIdFld, 
                            ADFSkinResource.get("ADFSKIN_WIZ_SKINID") );
    
    // The skin id is derived from the file name and render kit, so the user cannot edit it.
    _skinIdFld.setEditable(false);
    _skinIdFld.setFocusable(false);

    initializeLayout();
    
    // force width to 500 rather than the default.
    Dimension preferredSize = this.getPreferredSize();
    preferredSize.width = 500;
    
    this.setPreferredSize( preferredSize );
  }

  public void initializeFromState( BaliWizardState state )
  {
    // The state passed in is the SkinFileBuilderModel created by the wizard.
    SkinFileBuilderModel model = (SkinFileBuilderModel)state;
    
    _project = model.getProject();
    
    _newFilePanel.setFileExtension( model.getFileExtension() );
    _newFilePanel.setFileType( model.getFileType() );
    _newFilePanel.setEnforceFileExtension( model.getEnforceFileExtension() );
    _newFilePanel.setDirectoryURL( model.getDirectory() );
    _newFilePanel.setFileName( model.getFileName() );
    _newFilePanel.setCanOverwriteOpenNodes( true );
    // The model also acts as validator for the chosen file URL.
    _newFilePanel.setNewFileURLValidator( model );
    
    _defaultSkinCb.setSelected(model.isDefaultSkin());
    _renderKitAction = model.getRenderKitId();
    // Selects the desktop button when the model holds the desktop constant, otherwise the PDA one;
    // on first use the model's static default is desktop.
    if(_renderKitAction == SkinFileBuilderModel.DESKTOP_ACTION)
      _desktopRadioBtn.setSelected(true);
    else
      _pdaRadioBtn.setSelected(true);
    
    // getBaseSkins may extend the list with project families, so the list is fetched before the
    // stored index is applied to the combo.
    String[] baseSkins = model.getBaseSkins();
    
    _extendsCombo.setModel( new DefaultComboBoxModel(baseSkins) );
    _extendsCombo.setSelectedIndex(model.getBaseSkinIndex());
    
    // Derives the family and skin id from the proposed file name; for example, skin1.css gives
    // family skin1 and id skin1.desktop.
    _updateSkinFamily();
    _updateSkinId();
  }
  
  public boolean validateAndWriteToState( BaliWizardState state )
  {
    SkinFileBuilderModel model = (SkinFileBuilderModel)state;
    
    try
    {
      // The check runs before any value is written, so a duplicate leaves the model unchanged and
      // keeps the page open with a message.
      if (_checkForDuplicateSkin(_skinIdFld.getText()))
      {
        throw new TraversalException(ADFSkinResource.get("ADFSKIN_WIZ_VALIDATION_SKINID"));
      }
      // The family is taken from the field as edited, while the skin id still comes from the file
      // name.
      model.setSkinFamilyName(_familyFld.getText());
      model.setAsDefaultSkin(_defaultSkinCb.isSelected());
      model.setBaseSkinIndex(_extendsCombo.getSelectedIndex());
      model.setSkinId(_skinIdFld.getText());
      model.setRenderKitId(_renderKitAction);

      URL url = _newFilePanel.getFileURL();
      // A null URL from the file panel stops traversal after the other values have already been
      // written to the model.
      if (url == null) return false;
      model.setURL( url );
      return true;
    }
    catch( TraversalException exception )
    {
      exception.showMessageDialog(this);
      return false;
    }
  }
  
  /*=======================================================================*
   *  UI Layout                                                            *
   *=======================================================================*/
  
  private void initializeLayout()
  {
    // Uses a two-column grid, with labels in column 0 and inputs in column 1. The file panel spans
    // both columns in row 0, and the radio panel and its label take rows 4 and 5.
    setLayout(new GridBagLayout());
    // Add the file panel.
    add( _newFilePanel,
         new GridBagConstraints(0, 0, 2, 1, 1, 0, GridBagConstraints.FIRST_LINE_START, 
           GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0) );
    
    add(_familyLbl, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.LINE_START,
                                           GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0)); 
    add(_familyFld, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.CENTER, 
                                           GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));  
    

    add(_defaultSkinCb, new GridBagConstraints(1, 2, 1, 1, 1, 0, GridBagConstraints.CENTER, 
                                           GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    add(_descriptionText, new GridBagConstraints(1, 3, 1, 1, 1, 0, GridBagConstraints.CENTER, 
                                           GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));  
    
    add(_renderKitLbl, new GridBagConstraints(0, 4, 1, 2, 0, 0, GridBagConstraints.FIRST_LINE_START,
                                           GridBagConstraints.NONE, new Insets(2, 0, 5, 0), 0, 0)); 
    

    add(_radioPanel, new GridBagConstraints(1, 4, 1, 2, 1, 0, GridBagConstraints.CENTER,
                                            GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 0), 0, 0));
    
    add(_extendsLbl, new GridBagConstraints(0, 6, 1, 1, 0, 0, GridBagConstraints.LINE_START,
                                           GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0)); 
    
    add(_extendsCombo, new GridBagConstraints(1, 6, 1, 1, 0, 0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));

    add(_skinIdLbl, new GridBagConstraints(0, 7, 1, 1, 0, 0, GridBagConstraints.LINE_START,
                                           GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0)); 
    
    add(_skinIdFld, new GridBagConstraints(1, 7, 1, 1, 0, 0, GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));    
  }
  
  
  /*=======================================================================*
   *  Internal Methods                                                     *
   *=======================================================================*/
  
  private String _getFileNameNoExt()
  {
    // For example, " my.skin.css " gives my.skin; a name without a dot is returned whole, and an
    // empty field gives an empty string.
    String fileName = _newFilePanel.getFileField().getText().trim();
    if (fileName.lastIndexOf(".") >= 0)
    {
      return fileName.substring(0, fileName.lastIndexOf("."));
    }
    return fileName;
  }
  
  private void _updateSkinFamily()
  {
    // Overwrites any manual edit of the family field.
    _familyFld.setText(_getFileNameNoExt());
  }

  
  private void _updateSkinId()
  {
    //skin id = skin-family + . + <renderkit-id>
    //family id = skin-family
    _skinIdFld.setText(_getFileNameNoExt() + "." + _renderKitAction);
  }
  
  private boolean _checkForDuplicateSkin(String skinId)
  {
    // Relies on _project from initializeFromState. Returns false when no skins node is returned;
    // otherwise the node decides whether the id already exists in the project.
    TrinidadSkinsNode skinsNode = TrinidadSkinsNode.findOrCreate(_project);
    if (skinsNode != null)
    {
      return skinsNode.isSkinIdExist(_project, skinId);
    }
    return false;
  }
  /*=======================================================================*
   *  Fields                                                               *
   *=======================================================================*/
  
  private NewFilePanel _newFilePanel;
 
  private JLabel _familyLbl;
  private JTextField _familyFld;
    

  private JLabel _descriptionText;
    
  private JCheckBox _defaultSkinCb;

  private JLabel _renderKitLbl;
  
  private JRadioButton _desktopRadioBtn;
  private JRadioButton _pdaRadioBtn;
  private JPanel _radioPanel;
  
  private JLabel _extendsLbl;
  private JComboBox _extendsCombo;

  private JLabel _skinIdLbl;
  private JTextField _skinIdFld;
  /**
   * Holds the current render kit action command, set in initializeFromState and on each radio
   * click.
   */
  private String _renderKitAction;
  /**
   * The model's project, used by the duplicate check.
   */
  private Project _project;
    
  /**
     * listener for radio button selection. stores the selected render kit and updates the skin id.
     */
    private class RadioGrpActionListener implements ActionListener 
    {
       public void actionPerformed(ActionEvent e) 
       {
           //get the action command associated with click event. that is the selected value.
           _renderKitAction = e.getActionCommand();

           _updateSkinId();
       }
    }
}
