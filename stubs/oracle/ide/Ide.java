/* Stand-in for JDeveloper's oracle.ide.Ide: the IDE's active project, settings and main window. */
package oracle.ide;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JOptionPane;

import oracle.ide.config.DTCache;
import oracle.ide.model.Project;

public class Ide {
    public static Project getActiveProject() {
        return _activeProject;
    }

    public static void setActiveProject(Project project) {
        _activeProject = project;
    }

    public static DTCache getDTCache() {
        return _dtCache;
    }

    /**
     * The stub returns Swing's shared JOptionPane root frame, whereas JDeveloper returns its own
     * main IDE window.
     */
    public static Frame getMainWindow() {
        return JOptionPane.getRootFrame();
    }

    public static WaitCursor getWaitCursor() {
        return _waitCursor;
    }

    /** Shows the busy cursor over the IDE's windows. */
    public static class WaitCursor {
        public void show(int delay) {
            _setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        }

        public void hide() {
            _setCursor(Cursor.getDefaultCursor());
        }

        private void _setCursor(Cursor cursor) {
            for (Window window : Window.getWindows())
                window.setCursor(cursor);
        }
    }

    private static Project _activeProject;
    private static final DTCache _dtCache = new DTCache();
    private static final WaitCursor _waitCursor = new WaitCursor();
}
