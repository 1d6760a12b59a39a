/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.css.model.CSSSelector: a rule of a CSS text, by its selector. */
package oracle.jdevimpl.webapp.css.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;

public class CSSSelector {
    CSSSelector(CSSReadWriteModel model, String selectorText) {
        _model = model;
        _selectorText = selectorText;
        int colon = selectorText.indexOf(':');
        _name = colon < 0 ? selectorText : selectorText.substring(0, colon);
        Matcher m = _PSEUDO.matcher(colon < 0 ? "" : selectorText.substring(colon));
        while (m.find()) {
            if (m.group(1).length() == 2)
                _pseudoElement = m.group(2);
            else
                _pseudoClasses.add(m.group(2));
        }
    }

    public String getSelectorText() {
        return _selectorText;
    }

    public String getSelectorName() {
        return _name;
    }

    public String getPseudoElement() {
        return _pseudoElement;
    }

    /** The pseudo classes joined by ':', or null when there is none. */
    public String getPseudoClass() {
        return _pseudoClasses.isEmpty() ? null : String.join(":", _pseudoClasses);
    }

    public String[] getPseudoClasses() {
        return _pseudoClasses.toArray(new String[0]);
    }

    public boolean isSameSelector(String name, String pseudoElement, String[] pseudoClasses) {
        return _name.equals(name) && Objects.equals(_pseudoElement, pseudoElement) &&
               _pseudoClasses.equals(pseudoClasses == null ? List.of() : Arrays.asList(pseudoClasses));
    }

    public boolean hasPseudoClass(String pseudoClass) {
        return _pseudoClasses.contains(pseudoClass);
    }

    public PropertyDecl[] getAllProperties() {
        return PropertyDecl.parse(_body()).toArray(new PropertyDecl[0]);
    }

    /** Removes the property from the rule's text. */
    public void deleteProperty(String propertyName) {
        List<PropertyDecl> properties = PropertyDecl.parse(_body());
        properties.removeIf(p -> p.getPropertyName().equals(propertyName));
        int open = _model.getBuffer().getText().indexOf('{', _startOffset);
        _model.getBuffer().replace(open + 1, _endOffset - 1, PropertyDecl.format(properties));
    }

    public int getStartOffset() {
        _model._sync();
        return _startOffset;
    }

    /** The offset just past the rule's closing brace. */
    public int getEndOffset() {
        _model._sync();
        return _endOffset;
    }

    private String _body() {
        _model._sync();
        String text = _model.getBuffer().getText();
        return text.substring(text.indexOf('{', _startOffset) + 1, _endOffset - 1);
    }

    private final CSSReadWriteModel _model;
    private final String _selectorText;
    private final String _name;
    private String _pseudoElement;
    private final List<String> _pseudoClasses = new ArrayList<>();
    int _startOffset;
    int _endOffset;
    private static final Pattern _PSEUDO = Pattern.compile("(::?)([^:]+)");
}
