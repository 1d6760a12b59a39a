/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.model.css.CSSOptions: the CSS editor's settings and the
   extra code insight data of extensions. */
package oracle.jdevimpl.webapp.model.css;

import java.util.HashMap;
import java.util.Map;

public class CSSOptions {
    public static CSSOptions getOptions() {
        return _instance;
    }

    public EditingMetadata getEditingMetadata() {
        return _editingMetadata;
    }

    public static void addExtendedCSSInsightData(String name, ExtendedCSSInsightData data) {
        _insightData.put(name, data);
    }

    public static void removeExtendedCSSInsightData(String name) {
        _insightData.remove(name);
    }

    /** The extensions' code insight data by name. */
    public static Map<String, ExtendedCSSInsightData> getExtendedCSSInsightData() {
        return _insightData;
    }

    /** The CSS level the editor works with. */
    public static class EditingMetadata {
        public void setCSS3Enabled(boolean enabled) {
            _css3Enabled = enabled;
        }

        public boolean isCSS3Enabled() {
            return _css3Enabled;
        }

        public String getNamespace() {
            return "http://www.w3.org/TR/CSS";
        }

        private boolean _css3Enabled;
    }

    private final EditingMetadata _editingMetadata = new EditingMetadata();
    private static final CSSOptions _instance = new CSSOptions();
    private static final Map<String, ExtendedCSSInsightData> _insightData = new HashMap<>();
}
