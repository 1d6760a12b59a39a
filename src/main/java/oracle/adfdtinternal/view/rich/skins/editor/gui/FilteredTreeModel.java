package oracle.adfdtinternal.view.rich.skins.editor.gui;

/**
 * The tree model that filters the ADF Faces and secondary selectors. The filtering is done by checking if a node exists
 * in the document with the selectors that belong to this node.
 */
public class FilteredTreeModel extends SelectorGalleryTreeModel {
    public enum Filter {
        AVAILABLE_KEYS, UPDATED_KEYS
    };

    @Override
    public Object getChild(Object parent, int index) {
        if (_filter == Filter.AVAILABLE_KEYS) {
            return super.getChild(parent, index);
        }

        // filter nodes to return only containers and nodes with the associated selectors or the node with non empty
        // container descendants
        int childCount = 0;
        SelectorTreeNode node = (SelectorTreeNode) parent;
        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            SelectorTreeNode child = (SelectorTreeNode) node.getChildAt(i);
            if ((child.isContainerNode() || child.hasSelectorData() || getChildCount(child) > 0) && index == childCount++) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int getChildCount(Object parent) {
        if (_filter == Filter.AVAILABLE_KEYS) {
            return super.getChildCount(parent);
        }

        // count the number of containers and nodes with the associated selectors or the node with non empty container
        // descendants
        int childCount = 0;
        SelectorTreeNode node = (SelectorTreeNode) parent;
        int count = node.getChildCount();
        for (int i = 0; i < count; i++) {
            SelectorTreeNode child = (SelectorTreeNode) node.getChildAt(i);
            if (child.isContainerNode() || child.hasSelectorData() || getChildCount(child) > 0) {
                childCount++;
            }
        }
        return childCount;
    }
    
    public void setFilter(Filter filter) {
        _filter = filter;
    }
    
    private Filter _filter = Filter.AVAILABLE_KEYS;
}
