package oracle.adfdtinternal.view.rich.skins.editor.gui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultTreeModel;

import oracle.adfdtinternal.view.rich.skins.metadata.MetadataElement;
import oracle.adfdtinternal.view.rich.skins.metadata.PseudoElement;
import oracle.adfdtinternal.view.rich.skins.metadata.RendererSelector;
import oracle.adfdtinternal.view.rich.skins.metadata.SelectorMetadata;
import oracle.adfdtinternal.view.rich.skins.metadata.StyleSelector;
import oracle.jdevimpl.webapp.css.model.CSSReadWriteModel;
import oracle.jdevimpl.webapp.css.model.CSSSelector;

/**
 * This class defines the tree model for organizing and displaying CSS metadata.
 * Folder nodes are defined as "Style Classes", "Shared Skinning Keys", "Component Skinning Keys", and 'Other' (when other selectors exist in the CSS)
 * Pseudo-elements are added to the _treeNodeMap as selector::pseudo-element.
 */
public class SelectorGalleryTreeModel extends DefaultTreeModel {
  public SelectorGalleryTreeModel() {
    super (null);
    _initTreeNodes();
  }

  /**
   * Updates the tree model with the skins from the model, then rebuilds the 'Other Skinning Keys' node.
   */
  public void updateModelAndRebuildTree(CSSReadWriteModel cssModel) {
    _clearSelectorData();

    if (_otherSelectors != null) {
      // Remove all map entries to the children
      for (int i=0; i<_otherSelectors.getChildCount(); i++) {
        _treeNodeMap.remove(_otherSelectors.getChildAt(i).toString());
      }
      // Remove the children node from the tree
      _root.remove(_otherSelectors);
      _otherSelectors = null; 
    }
    List<CSSSelector> selList = cssModel.getAllSelectors();
    for (CSSSelector sel : selList) {
      SelectorTreeNode tn = getTreeNodeForSelector(sel);
      if (tn != null) {
        tn.addSelectorData (sel);
      } else {
        // Selectors without metadata go under the 'Other Skinning Keys' node
        MetadataElement me = new StyleSelector(sel.getSelectorText());
        me.addSelectorData(sel);
        SelectorTreeNode otn = new SelectorTreeNode(me);
        _treeNodeMap.put (me.getName(), otn);
        _getOtherTreeNode().insert (otn);
      }
    }
    reload(_root);
  }
  
  /**
   * Updates the tree model from the CSS skins file.
   */
  public void updateModel(CSSReadWriteModel cssModel) {
    _clearSelectorData();
    List<CSSSelector> selList = cssModel.getAllSelectors();
    for (CSSSelector sel : selList) {
      SelectorTreeNode tn = getTreeNodeForSelector(sel);
      if (tn != null) {
        tn.addSelectorData (sel);
      }
    }
  }

  /** Row of 'Component Skinning Keys' folder in the rendered tree */
  public int getComponentSelectorsRow() {
    return 2;
  }

  /**
   * Returns the SelectorTreeNode for the specified CSSSelector
   */
  public SelectorTreeNode getTreeNodeForSelector (CSSSelector sel) {
    SelectorTreeNode tn = _treeNodeMap.get (sel.getSelectorText());
    if (tn == null) {
      // Fall back to selector::pseudo-element, then to the selector name alone
      String selName = sel.getSelectorName();
      String peName = sel.getPseudoElement();
      if (peName != null) {
        tn = _treeNodeMap.get(selName+"::"+peName);
      }
      if (tn == null) {
        tn = _treeNodeMap.get(selName);
      }
    }
    return tn;
  }

  private void _clearSelectorData () {
    Collection <SelectorTreeNode> treeNodes = _treeNodeMap.values();
    for (SelectorTreeNode tn : treeNodes) {
      tn.resetSelectorData();
    }
  }
  
  private void _initTreeNodes() {
    _root = new SelectorTreeNode (new MetadataElement (_ROOT));
    _globalStyleClasses = new SelectorTreeNode (new MetadataElement (_GLOBAL_STYLE_CLASSES));
    _globalStyleClasses.setContainerNode (true);
    _globalAliasSelectors = new SelectorTreeNode (new MetadataElement (_GLOBAL_SELECTORS_ALIASES));
    _globalAliasSelectors.setContainerNode (true);
    _componentSelectors = new SelectorTreeNode (new MetadataElement (_COMPONENT_SELECTORS));
    _componentSelectors.setContainerNode (true);
    
    _populateStyleSelectors (_globalStyleClasses, SelectorMetadata.getGlobalSelectors());
    _populateStyleSelectors (_globalAliasSelectors, SelectorMetadata.getGlobalAliasSelectors());
    _populateComponentSelectors (_componentSelectors, SelectorMetadata.getRendererSelectors());
    
    _root.insert(_globalStyleClasses);
    _root.insert(_globalAliasSelectors);
    _root.insert(_componentSelectors);
    setRoot(_root);
  }
  
  private void _populateStyleSelectors (SelectorTreeNode treeNode, List<StyleSelector> list) {
    for (StyleSelector ss : list) {
      // Create tree node for Style Selector (e.g. af|table)
      SelectorTreeNode stn = new SelectorTreeNode (ss); 
      stn.setData(ss);
      _treeNodeMap.put (ss.getName(), stn);
      if (ss.hasPseudoElement()) {
        Iterator<PseudoElement> peit = ss.getPseudoElements().iterator();
        while (peit.hasNext()) {
          PseudoElement pe = peit.next();
          SelectorTreeNode petn = new SelectorTreeNode(pe);
          petn.setData(pe);
          _treeNodeMap.put (ss.getName()+"::"+pe.getName(), petn);
          stn.insert (petn);
        }
      }
      treeNode.insert(stn);
    }
  }
  
  private void _populateComponentSelectors (SelectorTreeNode treeNode, List<RendererSelector> list) {
    Iterator<RendererSelector> rit = list.iterator();
    while (rit.hasNext()) {
      RendererSelector rs = rit.next();
      SelectorTreeNode stn = new SelectorTreeNode (rs); 
      stn.setData(rs);
      if (rs.hasStyleSelector()) {
        // Style selectors whose names start with "." are left out of the component nodes
        List<StyleSelector> compSelectorList = new ArrayList<StyleSelector>();
        for (StyleSelector ss : rs.getStyleSelectors()) {
          if (!ss.getName().startsWith(".")) {
            compSelectorList.add(ss);
          }
        }
        _populateStyleSelectors(stn, compSelectorList);
      }
      treeNode.insert(stn);
    }
  }
  
  private SelectorTreeNode _getOtherTreeNode() {
    if (_otherSelectors == null) {
      _otherSelectors = new SelectorTreeNode (new MetadataElement (_OTHER_SELECTORS)); 
      _otherSelectors.setContainerNode(true);
      _root.insert (_otherSelectors);
    }
    return _otherSelectors;
  }

  private SelectorTreeNode _root;
  private SelectorTreeNode _globalAliasSelectors;
  private SelectorTreeNode _globalStyleClasses;
  private SelectorTreeNode _componentSelectors;
  private SelectorTreeNode _otherSelectors;
  
  private static final String _ROOT = "root";
  private static final String _GLOBAL_STYLE_CLASSES = "Style Classes";
  private static final String _GLOBAL_SELECTORS_ALIASES = "Shared Skinning Keys";
  private static final String _COMPONENT_SELECTORS = "Component Skinning Keys";
  private static final String _OTHER_SELECTORS = "Other Skinning Keys";
    
  // This map is used to fast-lookup Tree Nodes based on 
  // selector name.
  private Map <String, SelectorTreeNode> _treeNodeMap = new HashMap<String, SelectorTreeNode>();
}
