/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.model.css.ExtendedCSSInsightData: what an extension adds to CSS
   code insight. */
package oracle.jdevimpl.webapp.model.css;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ExtendedCSSInsightData {
    public void registerSelectorDataList(List<String> selectors) {
        _selectors.addAll(selectors);
    }

    public void registerProperties(List<String> properties) {
        _properties.addAll(properties);
    }

    public void registerPseudoClasses(List<String> pseudoClasses) {
        _pseudoClasses.addAll(pseudoClasses);
    }

    public void registerPseudoElements(List<String> pseudoElements) {
        _pseudoElements.addAll(pseudoElements);
    }

    public void registerAtRulesWithValues(Map<String, List<String>> atRules) {
        _atRules.putAll(atRules);
    }

    public List<String> getSelectors() {
        return _selectors;
    }

    public List<String> getProperties() {
        return _properties;
    }

    public List<String> getPseudoClasses() {
        return _pseudoClasses;
    }

    public List<String> getPseudoElements() {
        return _pseudoElements;
    }

    public Map<String, List<String>> getAtRules() {
        return _atRules;
    }

    private final List<String> _selectors = new ArrayList<>();
    private final List<String> _properties = new ArrayList<>();
    private final List<String> _pseudoClasses = new ArrayList<>();
    private final List<String> _pseudoElements = new ArrayList<>();
    private final Map<String, List<String>> _atRules = new LinkedHashMap<>();
}
