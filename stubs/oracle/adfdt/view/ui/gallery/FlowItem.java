/* Stand-in for JDeveloper's oracle.adfdt.view.ui.gallery.FlowItem: a labelled picture of a gallery. */
package oracle.adfdt.view.ui.gallery;

import javax.swing.ImageIcon;

public class FlowItem {
    public FlowItem(String label, String description, ImageIcon icon) {
        _label = label;
        _description = description;
        _icon = icon;
    }

    public String getLabel() {
        return _label;
    }

    public String getDescription() {
        return _description;
    }

    public ImageIcon getImageIcon() {
        return _icon;
    }

    private final String _label;
    private final String _description;
    private final ImageIcon _icon;
}
