/* Stand-in for JDeveloper's oracle.jdeveloper.model.J2eeSettings: a web project's folders. */
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

public class J2eeSettings {
    public static J2eeSettings getInstance(Project project) {
        return new J2eeSettings(project);
    }

    /** The project's html root, public_html. */
    public URL getHtmlRootDirectory() {
        return URLFactory.newDirURL(_project.getURL(), "public_html");
    }

    private J2eeSettings(Project project) {
        _project = project;
    }

    private final Project _project;
}
