/* Stand-in for JDeveloper's oracle.adfdt.view.ui.gallery.FlowList: a list of FlowItems shown with label and picture. */
package oracle.adfdt.view.ui.gallery;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class FlowList extends JList {
    public FlowList(int cellWidth, int cellHeight, int columns, boolean wrap) {
        if (cellWidth > 0)
            setFixedCellWidth(cellWidth);
        if (cellHeight > 0)
            setFixedCellHeight(cellHeight);
        setCellRenderer(new FlowListRenderer(this));
    }

    public void setFlowItems(List<FlowItem> items) {
        setListData(items.toArray());
    }

    /** Shows an item's label and picture. */
    public static class FlowListRenderer extends DefaultListCellRenderer {
        public FlowListRenderer(FlowList list) {
        }

        @Override
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
                                                      boolean cellHasFocus) {
            FlowItem item = (FlowItem) value;
            super.getListCellRendererComponent(list, item.getLabel(), index, isSelected, cellHasFocus);
            setIcon(item.getImageIcon());
            return this;
        }
    }
}
