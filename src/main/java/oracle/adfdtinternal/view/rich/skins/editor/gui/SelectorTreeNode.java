package oracle.adfdtinternal.view.rich.skins.editor.gui;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import oracle.adfdtinternal.view.rich.skins.metadata.MetadataElement;
import oracle.jdevimpl.webapp.css.model.CSSSelector;

public class SelectorTreeNode extends DefaultMutableTreeNode {
  public SelectorTreeNode (MetadataElement data) {
    super (data, false);
    _metadata = data;
  }
  
  public void insert (SelectorTreeNode child) {
    setAllowsChildren (true);
    insert (child, getChildCount());
  }
  
  public void insert (MutableTreeNode newChild, int childIndex) {
    setAllowsChildren (true);
    super.insert (newChild, childIndex);
  }
  
  public void setData (MetadataElement data) {
    _metadata = data;
  }
  
  public MetadataElement getData() {
    return _metadata;
  }
  
  public void addSelectorData (CSSSelector selector) {
    _metadata.getSelectorData().add (selector);
  }
  
  public List<CSSSelector> getSelectorData() {
    return _metadata.getSelectorData();
  }
  
  public void resetSelectorData() {
    _metadata.getSelectorData().clear();
  }
  
  public boolean hasSelectorData () {
    return _metadata.getSelectorData().size() > 0;
  }
  
  public void setContainerNode (boolean isContainer) {
    _isContainer = isContainer;
    if (_isContainer) {
      setAllowsChildren(true);
    }
  }
  
  public boolean isContainerNode() {
    return _isContainer;
  }

  public boolean isLeaf() {
    return _isContainer? false : super.isLeaf();
  }

  private MetadataElement _metadata;
  private boolean _isContainer = false;
}
