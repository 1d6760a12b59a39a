/* Stand-in for JDeveloper's oracle.ide.config.DTCache: the IDE's design-time settings. */
package oracle.ide.config;

import java.util.HashMap;
import java.util.Map;

public class DTCache {
    public void putBoolean(String key, boolean value) {
        _values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(_values.get(key));
    }

    private final Map<String, Object> _values = new HashMap<>();
}
