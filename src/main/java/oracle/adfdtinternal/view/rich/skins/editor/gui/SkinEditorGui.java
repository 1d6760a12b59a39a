package oracle.adfdtinternal.view.rich.skins.editor.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import oracle.adfdtinternal.view.rich.skins.editor.SkinningContext;

public class SkinEditorGui extends JPanel implements ComponentListener {
  public SkinEditorGui(SkinningContext ctx) {
    _selectorGallery = new SelectorGallery(ctx);
    _previewPanel = new PreviewPanel(ctx);
    _splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, _selectorGallery, _previewPanel);
    _splitPane.setOneTouchExpandable(true);
    _splitPane.setDividerLocation(250);
    _splitPane.setPreferredSize(new Dimension(1000,800));
    add(_splitPane);
  }
  
  public void addNotify() {
    super.addNotify();

    // The scrollpane for the view port must be resized
    // after we know the size of the gui so we have to
    // add a listener to handle this
    _resizePanel();
  }

  public void removeNotify() {
    // The listener added in addNotify goes with the panel
    JScrollPane sp = findScrollPane (this);
    if (sp != null) {
      sp.removeComponentListener(this);
    }
    super.removeNotify();
  }
  
	private void _resizePanel () {
    JScrollPane sp = findScrollPane (this);
    if (sp != null) {
      sp.addComponentListener(this);
    }
    doResize (sp);
  }

  private void doResize (JScrollPane sp) {
    if (sp != null) {
      Dimension d = sp.getViewport().getExtentSize();
      // Subtract a bit to allow the scrollbar (again) to disappear
      d.width  -= 10;
      d.height -= 10;
      _splitPane.setPreferredSize(d);
      revalidate();
    }
  }

  public void componentResized (ComponentEvent e) {
    JScrollPane sp = (JScrollPane)e.getComponent();
    doResize (sp);
  }
  
  public void componentMoved (ComponentEvent e) {}
  public void componentShown (ComponentEvent e) {}
  public void componentHidden (ComponentEvent e) {}

  public void validate() {
    super.validate();
  }

	public JSplitPane getSplitPane() {
		return _splitPane;
	}
	
	public static JScrollPane findScrollPane(Component comp) {
		while (comp != null) {
			if (comp instanceof JScrollPane) {
				return (JScrollPane)comp;
			}

			comp = comp.getParent();
		}

		return null;
	}

  private JSplitPane _splitPane;
  private SelectorGallery _selectorGallery;
  private PreviewPanel _previewPanel;
}
