/*
 * Shows snapshot previews in a single vertical list: the constructors configure a FlowList and
 * install the custom renderer, which repositions each cell's label, pads it and adds a tooltip
 * taken from the item's description.
 */
package oracle.adfdtinternal.view.rich.skins.editor.gui;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

import oracle.adfdt.view.ui.gallery.FlowItem;
import oracle.adfdt.view.ui.gallery.FlowList;

/**
 * This list is used for the preview panel. The cell's renderer creates the image icon based on the component's
 * snapshot.
 */
public class PreviewList extends FlowList {
    public PreviewList() {
        this(0, 0);
    }

    public PreviewList(int width, int height) {
        super(width, height, 1, false);

        setVisibleRowCount(-1);
        setLayoutOrientation(VERTICAL);
        setCellRenderer(new PreviewListRenderer());
    }
    
    public void updateSizeAndRepaint() {
        // Installs a new renderer instance, then repaints so every cell is drawn again through it.
        setCellRenderer(new PreviewListRenderer());
        this.repaint();
    }

    protected class PreviewListRenderer extends FlowList.FlowListRenderer {
        protected PreviewListRenderer() {
            super(PreviewList.this);
        }

        @Override
        public Component getListCellRendererComponent(
                JList list, Object value, int index, 
                boolean isSelected, boolean cellHasFocus) {
            // The cast assumes the inherited renderer returns a JLabel.
            JLabel comp = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            // Centers content vertically and pushes it to the trailing edge, with the text placed
            // before the icon.
            comp.setVerticalAlignment(SwingConstants.CENTER);
            comp.setHorizontalTextPosition(SwingConstants.LEADING);
            comp.setHorizontalAlignment(SwingConstants.TRAILING);
            comp.setVerticalTextPosition(SwingConstants.CENTER);
            
            // Every list value must be a FlowItem, or this cast fails.
            setToolTipText(((FlowItem) value).getDescription());
            // Pads each cell by 15 pixels vertically and 20 horizontally.
            setBorder(BorderFactory.createEmptyBorder(15, 20, 15, 20));    
            
            return comp;
        }
    }
}
