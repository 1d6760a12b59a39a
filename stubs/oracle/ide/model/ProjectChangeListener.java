/* Stand-in for JDeveloper's oracle.ide.model.ProjectChangeListener. */
package oracle.ide.model;

public class ProjectChangeListener {
    public void projectOpened(Project project) {
    }

    public void projectClosed(Project project) {
    }
}
