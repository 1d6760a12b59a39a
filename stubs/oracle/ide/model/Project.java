/* Stand-in for JDeveloper's oracle.ide.model.Project: a project folder. */
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Project extends Node {
    public Project(URL url) {
        super(url);
    }

    /** Opens the project: the project listeners are told. */
    public void open() {
        for (ProjectChangeListener listener : _listeners)
            listener.projectOpened(this);
    }

    /** Closes the project: the project listeners are told. */
    public void close() {
        for (ProjectChangeListener listener : _listeners)
            listener.projectClosed(this);
    }

    public static void addProjectChangeListener(String type, ProjectChangeListener listener) {
        _listeners.add(listener);
    }

    private static final List<ProjectChangeListener> _listeners = new ArrayList<>();
}
