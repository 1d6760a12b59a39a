/*
 * Shows snapshot images of an ADF component, one for each selector of a metadata element, in a
 * scrollable list with toolbars for scaling and editing. updatePreview chooses the current
 * selector and builds a JSP page from the selector list and the inherited selectors. It then asks
 * ComponentSnapshot for images of the nodes matching the component name; ThumbnailCallback pairs
 * image i with selector i, builds the list and syncs the editor. The editor side also calls
 * setSelection, clearSelection and updateEditor, which read and change _currentSelector and
 * _currentSelectorMetadata. The toolbar buttons are disabled until a preview list has been built,
 * and clearSelection disables them again.
 */
package oracle.adfdtinternal.view.rich.skins.editor.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.ImageObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.adfdt.view.ui.gallery.FlowItem;
import oracle.adfdtinternal.view.rich.skins.editor.SkinEditor;
import oracle.adfdtinternal.view.rich.skins.editor.SkinEditorUtils;
import oracle.adfdtinternal.view.rich.skins.editor.SkinningContext;
import oracle.adfdtinternal.view.rich.skins.metadata.MetadataElement;
import oracle.adfdtinternal.view.rich.skins.metadata.PageCreator;
import oracle.adfdtinternal.view.rich.skins.metadata.PseudoClass;
import oracle.adfdtinternal.view.rich.skins.metadata.PseudoElement;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Ide;
import oracle.ide.controls.Toolbar;
import oracle.jdeveloper.webapp.designer.ComponentSnapshot;
import oracle.jdeveloper.webapp.designer.PageThumbnail;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;
import oracle.jdevimpl.webapp.css.model.CSSReadWriteModel;
import oracle.jdevimpl.webapp.css.model.CSSSelector;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * This panel provides the user with the visualization of the style.
 */
public class PreviewPanel extends JPanel implements ListSelectionListener {
    public PreviewPanel(SkinningContext ctx) {
        _ctx = ctx;
        // Registers this panel with the shared context before _init builds the toolbars and list
        // area.
        _ctx.setPreviewPanel(this);
        _init();
    }

    /**
     * Updates the preview panel with the given data.
     * @param data the data to be previewed.
     */
    public void updatePreview(MetadataElement data) {
        // Passes no preferred selector, so the choice falls back to the current selector if it is
        // still in the list, otherwise to the first selector.
        updatePreview(data, null);
    }

    /**
     * @param data the data to be previewed.
     * @param preferredSelector the selector that is preferred per the user choice.
     */
    public void updatePreview(MetadataElement data, CSSSelector preferredSelector) {
        // When the metadata yields no component name, the preview uses DEFAULT_COMP_NAME, a
        // command button.
        _previewComp = SkinEditorUtils.getComponentName(data);
        if (_previewComp == null) {
            _previewComp = DEFAULT_COMP_NAME;
        }

        // find a user or default choice selector
        List<CSSSelector> selectorList = data.getSelectorData();
        // Selectors are tried in this order: the preferred one, then the previously current one,
        // then index 0. For example, if the preferred selector is not in the list (-1) and the old
        // current one sits at index 2, index 2 is used.
        int selectorIdx = SkinEditorUtils.getSelectorIndex(selectorList, preferredSelector);
        if (selectorIdx == -1) {
            selectorIdx = SkinEditorUtils.getSelectorIndex(selectorList, _currentSelector);
            if (selectorIdx == -1) {
                selectorIdx = 0;
            }
        }
        
        _currentSelector = selectorList.get(selectorIdx);
        _currentSelectorMetadata = data;

        // These final copies are captured by the Runnable, which runs later, after _previewComp
        // may already have changed.
        final String compName = _previewComp;
        final List<CSSSelector> inheritedSelectorsList = SkinEditorUtils.findInheritedSelectors(_ctx.getModel(), _currentSelectorMetadata);
        
        // The label updates at once, before any snapshot exists.
        _updateCompTextLabel(_currentSelector.getSelectorText());
        
        // The wait cursor shown here is hidden in ThumbnailCallback.done when the snapshots
        // finish.
        Ide.getWaitCursor().show(0);
        // Page creation and the snapshot request are queued on the event thread, so they run after
        // the current event has finished.
        SwingUtilities.invokeLater(new Runnable() {           
            public void run() {                            
                String jspPage = PageCreator.getPage(compName, selectorList, inheritedSelectorsList);                
                JDevXmlContext xmlCtx = WebDocumentUtil.createJspXmlContext(_ctx.getEditorContext(), jspPage, true); 
                // Only elements whose local name matches the component are snapshotted.
                NodeFilter filter = new ComponentNodeFilter(compName);                
                ThumbnailCallback callback = new ThumbnailCallback();   
                // The future is stored on the callback because done() reads futureImages to get
                // the image list.
                callback.futureImages = ComponentSnapshot.getSnapshots(xmlCtx, filter, callback);
            }
        });        
    }

    /**
     * The user choice of the selector in the preview list.
     */
    public void valueChanged(ListSelectionEvent e) {
        JList list = (JList) e.getSource();
        
        // Ignores the intermediate events of a selection that is still changing, so the editor
        // updates once for the final choice.
        if (list.getValueIsAdjusting()) {
            return;
        }
        
        // The list index maps straight into getSelectorData because the list items were built in
        // that same order.
        int index = list.getSelectedIndex();            
        _currentSelector = _currentSelectorMetadata.getSelectorData().get(index);            
        _updateCompTextLabel(_currentSelector.getSelectorText());

        // switch to selector in the editor
        updateEditor();
    }
   
    /**
     * Per user request on selection in the preview panel, switch to the same selector in the editor part.
     */
    public void updateEditor() {
        // The editor context's view must be a SkinEditor, or this cast fails.
        SkinEditor editor = (SkinEditor) _ctx.getEditorContext().getView();
        editor.updateSelection(_currentSelector);        
    }

    /**
     * Selects the given selector in the preview list.
     * @param sel the user choice selector.
     */
    public void setSelection(CSSSelector sel) {
        // Does nothing when the editor and the preview already agree on the selector.
        if (SkinEditorUtils.isSameSelector(_currentSelector, sel)) {
            return;
        }
        
        // Only a selector that belongs to the current metadata is selected; any other selector
        // leaves the list unchanged.
        int index = SkinEditorUtils.getSelectorIndex(_currentSelectorMetadata.getSelectorData(), sel);
        if (index != -1) {
            _currentSelector = _currentSelectorMetadata.getSelectorData().get(index);            
            _previewList.setSelectedIndex(index);
        }        
    }

    /**
     * The metadata is getting empty, in order to update the editor with new metadata, the editor's selection is 
     * cleared as well.
     */
    public void clearSelection() {
        // Drops the old preview list before the state is reset.
        _listPanel.removeAll();
        _listPanel.repaint();
       
        _currentSelector = null;
        
        _enableToolbarButtons(false);
        _updateCompTextLabel("");        
        // Pushes the now null current selector to the editor so that its selection clears as well.
        updateEditor();
    }

    /**
     * Refreshes preview for the currently set selection to pick up style changes.
     */
    public void refreshPreview() {
        // _previewComp stays null until the first updatePreview, so a refresh before any preview
        // does nothing.
        if (_previewComp != null) {            
            // The gallery tree model is rebuilt before the preview reruns, so the tree reflects
            // the style changes too.
            _ctx.getSelectorGallery().updateTreeModel();
            updatePreview(_currentSelectorMetadata);
        }
    }


    /**
     * Builds the preview panel with the tool-bars: 
     * Top: 
     *  - Refresh: using the _previewComp - name of the ADF component to be located on 
     *    the page and get its image icon;
     *  - Scaling: up/down and list of the scale value for the image with the currently set value; 
     * Bottom:
     *  - Component label: tool-tip has the long label name, text name has the short one;
     *  - Reset to default: removes all properties of the current style selector;
     *  - Add pseudo class: menu with the list of pseudo class and add a new selector when a user clicks on it.
     */
    private void _init() {
        setLayout(new BorderLayout());
       
        JPanel p = new JPanel(new BorderLayout());
        p.add(_createTopToolbar(), BorderLayout.NORTH);
        p.add(_createBottomToolbar(), BorderLayout.SOUTH);        

        // A vertical box stacks the preview list from the top, left-aligned by the next line.
        _listPanel.setLayout(new BoxLayout(_listPanel, BoxLayout.Y_AXIS));

        _listPanel.setAlignmentX(0.0f);
        JScrollPane listScrollPane = new JScrollPane(_listPanel);               
      
        add(p, BorderLayout.NORTH);
        add(listScrollPane, BorderLayout.CENTER);        
        setOpaque(true);

        // Buttons stay disabled until _createPreviewList has built a list they can act on.
        _enableToolbarButtons(false);
    }
   
    private JToolBar _createTopToolbar() {
        Toolbar tb = new Toolbar();        
        tb.setAlignmentX(0.0f);
        tb.setPrimaryViewToolbar(true);
        tb.setOpaque(true);

        // A single Listener serves every button and the combo box, and picks its action from the
        // event source.
        _refresh.addActionListener(_listener);
        _scaleUp.addActionListener(_listener);
        _scaleDown.addActionListener(_listener);        

        // The combo is built from _scaleValues, so its selected index always matches an index into
        // that array, the same index _scaleIdx holds.
        _scaleCombo = new JComboBox(_scaleValues);
        _scaleCombo.addActionListener(_listener);
        _scaleCombo.setAlignmentX(0.0f);
        Dimension dimMin = new Dimension(60, 20);
        _scaleCombo.setMinimumSize(dimMin);
        // The maximum width is the larger of 60 and the combo's preferred width, and the height
        // stays at 20.
        _scaleCombo.setMaximumSize(new Dimension(Math.max(dimMin.width, _scaleCombo.getPreferredSize().width),
                                                 dimMin.height));
        _scaleCombo.setPreferredSize(dimMin);
        // Setting the combo makes it fire an action event, but _scaleIdx already equals the new
        // index, so the listener does not touch _previewList, which is still null here.
        _resetScale();

        tb.add(_refresh);
        tb.addSeparator();        
        tb.add(_scaleUp);
        tb.add(_scaleDown);
        tb.add(_scaleCombo); 
        tb.addSeparator();
        tb.addFiller();

        return tb;
    }
 
    private JToolBar _createBottomToolbar() {
        Toolbar tb2 = new Toolbar();
        tb2.setAlignmentX(0.0f);
        tb2.setOpaque(false);

        tb2.add(_compLabel);

        _reset.addActionListener(_listener);
        tb2.addSeparator();
        tb2.add(_reset);
               
        _addSelector.addActionListener(_listener);
        tb2.add(_addSelector);

        return tb2;
    }

    private void _enableToolbarButtons(boolean b) {
        _refresh.setEnabled(b);
        _scaleUp.setEnabled(b);
        _scaleDown.setEnabled(b);
        _scaleCombo.setEnabled(b);
        
        _reset.setEnabled(b);
        _addSelector.setEnabled(b);        
    }

    private void _findOrCreateSelectorWithPseudoClass(String pcName) {
        // Pseudo classes are added only to style selectors or pseudo-elements. Other metadata is
        // ignored.
        if ((_currentSelectorMetadata != null) && (_currentSelectorMetadata.isStyleSelector() || _currentSelectorMetadata.isPseudoElement())) {            
            String selectorName = _currentSelectorMetadata.getStyleSelectorName();
            String pseudoElementName = _currentSelectorMetadata.getPseudoElementName();
                
            CSSReadWriteModel model = _ctx.getModel();
            // Looks up a selector with the same name and pseudo-element plus this one pseudo
            // class.
            CSSSelector cssSel = model.getSelector(selectorName, pseudoElementName, new String[]{ pcName });
            if (cssSel == null) {
                // A new selector is appended to the metadata's list and previewed as the preferred
                // choice, so it becomes current and its snapshot is included.
                cssSel = model.insertSelector(selectorName, pseudoElementName, pcName);
                _currentSelectorMetadata.getSelectorData().add(cssSel);
                updatePreview(_currentSelectorMetadata, cssSel);                
            }
            else {
                // An existing selector is only selected, and the label and editor are synced by
                // hand.
                setSelection(cssSel);
                _updateCompTextLabel(_currentSelector.getSelectorText());
                updateEditor();
            }
        }
    }

    private void _resetScale() {
        // The index is set before the combo so the combo's action event sees no change.
        _scaleIdx = INITIAL_SCALE_IDX;
        _scaleCombo.setSelectedIndex(_scaleIdx);
    }

    private void _updateCompTextLabel(String label) {
        // For example, 25 characters of selector text become the first 20 characters plus "...",
        // while the tool tip always holds the full text.
        if (label.length() > MAX_LABEL_LENGTH) {
            _compLabel.setText(label.substring(0, MAX_LABEL_LENGTH) + "...");
        } else {
            _compLabel.setText(label);
        }

        _compLabel.setToolTipText(label);            
    }

    /**
     * Runs when the snapshot request finishes and fills the preview list from the returned images.
     */
    private class ThumbnailCallback implements PageThumbnail.ThumbnailCallback {
        protected Future<List<Image>> futureImages;
        public void done() {
            // The cursor is hidden first so that it clears even if reading the images fails.
            Ide.getWaitCursor().hide();
            try {
                List<FlowItem> previewItemsList = new ArrayList<FlowItem>();

                // getSnapshots return list of images
                List<Image> l = futureImages.get();

                // Image i is labelled with the text of selector i. This relies on the snapshots
                // coming back in the same order as getSelectorData.
                for (int i = 0; i < l.size(); i++) {
                    Image img = l.get(i);
                    String label = _currentSelectorMetadata.getSelectorData().get(i).getSelectorText();
                    FlowItem item = new PreviewPanelFlowItem(label, label, img);
                    previewItemsList.add(item);
                }
                _createPreviewList(previewItemsList);               
                updateEditor();
            }
            catch (Exception e) {
                // Any failure, including one thrown by futureImages.get, is logged, and the
                // previous list stays in place.
                _LOGGER.log(Level.SEVERE, e.getMessage(), e);
            }
        }
    }

    private void _createPreviewList(List<FlowItem> itemsList) {            
        _listPanel.removeAll();
        _listPanel.repaint();        
        
        _previewList = new PreviewList();
        _previewList.setFlowItems(itemsList);
        _previewList.addListSelectionListener(this);
        
        // Keeps the current selector highlighted when it is still present; otherwise the first
        // selector becomes current.
        int index = _currentSelectorMetadata.getSelectorData().indexOf(_currentSelector);
        if (index < 0) {
            index = 0;            
            _currentSelector = _currentSelectorMetadata.getSelectorData().get(index);
        }
        _previewList.setSelectedIndex(index);
    
        _listPanel.add(_previewList);
        _listPanel.revalidate();

        // A list now exists for the scale handlers to work on, so the buttons can be enabled.
        _enableToolbarButtons(true);
    }

    private int _getScalePercentage() {
        // Parses the number before "%", for example "150%" gives 150.
        return Integer.parseInt(_scaleValues[_scaleIdx].substring(0, _scaleValues[_scaleIdx].indexOf("%")));
    }

    private class PreviewPanelFlowItem extends FlowItem implements ImageObserver {
        public PreviewPanelFlowItem(String label, String description, Image image) {
            // FlowItem gets a null image; this item keeps its own image and scales it on each
            // getImageIcon call.
            super(label, description, null);
            _img = image;
            if (label.length() > MAX_LABEL_LENGTH) {
                // Long labels are cut to 20 characters plus "... " and short labels get three
                // trailing spaces, which keeps some space after the text.
                _label = label.substring(0, MAX_LABEL_LENGTH) + "... ";
            } else {
                _label = label + "   ";
            }
        }

        public String getLabel() {
            return _label;
        }

        public ImageIcon getImageIcon() {
            // no snapshot came back for this selector: no picture
            if (_img == null) {
                return null;
            }
            // The scale is read at call time, so after a scale change updateSizeAndRepaint picks
            // up the new size without rebuilding the items.
            int scale = _getScalePercentage();
            if (scale != 100) {
                int w = _img.getWidth(this);
                // Image.getWidth and getHeight return -1 while the size is not yet known.
                int h = _img.getHeight(this);  
                
                // size not known yet, keep the original image
                if (w == -1 || h == -1) {
                    return new ImageIcon(_img);
                }
                // For example, a 200x80 image at 75% becomes 150x60. The integer division
                // truncates, so 101 at 50% gives 50.
                w = w * scale / 100;
                h = h * scale / 100;

                Image scaledImg = _img.getScaledInstance(w, h, Image.SCALE_SMOOTH);
                return new ImageIcon(scaledImg);
            }
            else {
                return new ImageIcon(_img);
            }
        }

        // stub
        public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height) {
            // Returning false tells AWT that this observer wants no further updates for the image.
            return false;
        }

        private String _label;
        private Image _img;
    }

    private class ComponentNodeFilter implements NodeFilter {
        public ComponentNodeFilter(String compName) {
            // Node local names carry no prefix, so "af:commandButton" is matched as
            // "commandButton".
            if (compName.startsWith("af:")) {
                _compName = compName.substring(3);
            }
            else _compName = compName;
        }

        public short acceptNode(Node n) {
            if (_compName.equals(n.getLocalName())) {
                // FILTER_SKIP leaves out only the node itself, so a traversal still visits its
                // children; FILTER_REJECT would skip the whole subtree.
                return NodeFilter.FILTER_ACCEPT;
            }
            else return NodeFilter.FILTER_SKIP;
        }

        private String _compName;
    }
   
    private class Listener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _refresh) {
               refreshPreview();   
            }
            else if (e.getSource() == _scaleDown) {
                // Scaling down moves to a higher index because _scaleValues runs from 300% down to
                // 25%, and it stops at the last entry.
                if (_scaleIdx + 1 < _scaleValues.length) {
                    _scaleCombo.setSelectedIndex(++_scaleIdx);
                    _previewList.updateSizeAndRepaint();
                }
            }
            else if (e.getSource() == _scaleUp) {
                // Scaling up moves toward index 0, which is 300%. The combo event that this fires
                // finds the indexes equal, so it does not repaint a second time.
                if (_scaleIdx > 0) {
                    _scaleCombo.setSelectedIndex(--_scaleIdx);                    
                    _previewList.updateSizeAndRepaint();
                    } 
            }
            else if (e.getSource() == _scaleCombo) {
                int idx = _scaleCombo.getSelectedIndex();
                // Acts only when the user picked a different entry in the combo itself.
                if (idx != _scaleIdx) {
                    _scaleIdx = idx;
                    _previewList.updateSizeAndRepaint();                                                     
                }
            }
            else if (e.getSource() == _reset) {
                if (_currentSelector != null) {
                    // Deletes each property by name and then reruns the preview to show the
                    // default look.
                    PropertyDecl[] properties = _currentSelector.getAllProperties();
                    for (PropertyDecl prop: properties) {
                        _currentSelector.deleteProperty(prop.getPropertyName());
                    }
                    refreshPreview();
                }
            }
            else if (e.getSource() == _addSelector) {
                if (_currentSelectorMetadata != null && (_currentSelectorMetadata.isStyleSelector() || _currentSelectorMetadata.isPseudoElement())) {
                    List<PseudoClass> pcList = new ArrayList<PseudoClass>();
                    // The cast requires the metadata to be a PseudoElement. Element-specific
                    // pseudo classes come first and the common ones follow, with duplicates kept.
                    pcList.addAll(((PseudoElement) _currentSelectorMetadata).getPseudoClasses());
                    pcList.addAll(_commonPseudoClasses);

                    JPopupMenu popupMenu = new JPopupMenu();                    
                    for (PseudoClass pc: pcList) {
                        JMenuItem menuItem = new JMenuItem(pc.getName());
                        menuItem.addActionListener(new ActionListener() {
                                public void actionPerformed(ActionEvent e) {
                                    JMenuItem item = (JMenuItem) e.getSource();
                                    // The menu item text is the pseudo class name.
                                    _findOrCreateSelectorWithPseudoClass(item.getText());
                                }
                        });
                        popupMenu.add(menuItem);                        
                    }
                    if (popupMenu.getComponentCount() > 0) {
                        Point p = _addSelector.getLocation();
                        // Opens the menu just below the button, in its parent's coordinates.
                        popupMenu.show(_addSelector.getParent(), (int)p.getX(), (int)p.getY() + _addSelector.getHeight());
                    }
                }
            }
        }
    }      

    private JButton _refresh = new JButton("Refresh");
    private JButton _scaleUp = new JButton(" + ");
    private JButton _scaleDown = new JButton(" - ");
    private JButton _reset = new JButton("Reset to default");
    private JButton _addSelector = new JButton("Add pseudo class");    

    private Listener _listener = new Listener();

    private JLabel _compLabel = new JLabel();

    private JPanel _listPanel = new JPanel();
       
    /**
     * Null until the first updatePreview.
     */
    private String _previewComp;

    private JComboBox _scaleCombo;
    /**
     * Index into _scaleValues, kept equal to the combo's selected index.
     */
    private int _scaleIdx = INITIAL_SCALE_IDX;
    
    /**
     * Null until the first snapshot callback builds the list.
     */
    private PreviewList _previewList;
    
    private SkinningContext _ctx;
    private CSSSelector _currentSelector;
    private MetadataElement _currentSelectorMetadata;
    
    private static final Logger _LOGGER = Logger.getLogger(PreviewPanel.class.getName());
    private static final Color TB1_BACKGROUND_COLOR = new Color(154, 220, 255);
    private static final int MAX_LABEL_LENGTH = 20;
    /**
     * Index 3 is "100%".
     */
    private static final int INITIAL_SCALE_IDX = 3;
    private static final int FIT_TO_SCREEN = -1;
    private static final String DEFAULT_COMP_NAME = "af:commandButton";
    
    /**
     * Kept in descending order, which the scale-up and scale-down handlers rely on.
     */
    private static final String[] _scaleValues = { "300%", "200%", "150%", "100%", "75%", "50%", "25%" };
    
    /**
     * Pseudo classes offered for every selector, after the element's own ones.
     */
    private static final List<PseudoClass> _commonPseudoClasses = new ArrayList<PseudoClass>() {{
        add(new PseudoClass("active"));
        add(new PseudoClass("busy"));
        add(new PseudoClass("disabled"));
        add(new PseudoClass("hover"));
        add(new PseudoClass("hover-target"));
    }};     
}
