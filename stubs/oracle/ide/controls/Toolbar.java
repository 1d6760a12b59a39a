/* Stand-in for JDeveloper's oracle.ide.controls.Toolbar. */
package oracle.ide.controls;

import javax.swing.Box;
import javax.swing.JToolBar;

public class Toolbar extends JToolBar {
    public Toolbar() {
        setFloatable(false);
    }

    public void setPrimaryViewToolbar(boolean primary) {
    }

    /** Adds room that pushes what follows to the far end. */
    public void addFiller() {
        add(Box.createHorizontalGlue());
    }
}
