/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.design.DesignTimeWebApp: the web app that renders previews. */
package oracle.jdevimpl.webapp.design;

import java.util.HashMap;
import java.util.Map;

public class DesignTimeWebApp {
    public void setInitParameter(String name, String value) {
        _initParameters.put(name, value);
    }

    public String getInitParameter(String name) {
        return _initParameters.get(name);
    }

    private final Map<String, String> _initParameters = new HashMap<>();
}
