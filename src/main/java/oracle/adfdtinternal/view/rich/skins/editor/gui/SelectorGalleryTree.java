package oracle.adfdtinternal.view.rich.skins.editor.gui;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.ide.Context;
import oracle.jdeveloper.model.JspSourceNode;

public class SelectorGalleryTree extends JTree {
	public SelectorGalleryTree(Context ctx) {
		super();
		setCellRenderer(new SelectorGalleryTreeCellRenderer());
		_context = ctx;
	}

	private class SelectorGalleryTreeCellRenderer extends DefaultTreeCellRenderer {
		private Font _boldFont;
		
		public SelectorGalleryTreeCellRenderer() {
			super();
		}

		public Component getTreeCellRendererComponent (JTree tree, Object value, boolean sel,
																									 boolean expanded, boolean leaf, int row, boolean hasFocus) {
			Component c = super.getTreeCellRendererComponent(tree, value, sel, expanded,  leaf, row, hasFocus);
			if (value instanceof SelectorTreeNode) {
				SelectorTreeNode n = (SelectorTreeNode)value;
				if (n.hasSelectorData()) {
					setBoldFont (tree.getFont());
				} else {
					setFont (tree.getFont());
				}
				Icon icon = _getIcon(n);
				if (icon != null) {
					setIcon(icon);
				}
			}

			return c;
		}
		
    protected void setBoldFont (Font normalFont)
    {
      if (_boldFont == null)
        _boldFont = normalFont.deriveFont(Font.BOLD);

      setFont (_boldFont);
    }
	}

  private Icon _getIcon (SelectorTreeNode node) {
    if (!node.getData().isRendererSelector()) {
			return null;
    }

		boolean dontUse = true;
		if (dontUse) {
			return null;
		}

		if (_xmlResolver == null) {
	    XmlContext xmlContext = JspSourceNode.getXmlContext(_context);
	    _xmlResolver = xmlContext.getModel().getXmlMetadataResolver();
		}

		String facesComp = node.getData().getName();
    if (facesComp.startsWith("af:")) {
      facesComp = facesComp.substring(3);
    }

		return _xmlResolver.getSmallIcon (
			ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/adf/faces/rich", facesComp));
  }

  private static ImageIcon _leafIcon = new ImageIcon ("images/leaf.gif");
  private XmlMetadataResolver _xmlResolver = null;
	private Context _context;
}
