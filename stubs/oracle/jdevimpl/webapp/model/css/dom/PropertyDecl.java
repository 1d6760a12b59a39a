/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.model.css.dom.PropertyDecl: one "name: value" of a CSS rule. */
package oracle.jdevimpl.webapp.model.css.dom;

import java.util.ArrayList;
import java.util.List;

public class PropertyDecl {
    public PropertyDecl(String name, String value) {
        _name = name;
        _value = value;
    }

    public String getPropertyName() {
        return _name;
    }

    public String getValueAsString() {
        return _value;
    }

    /** The declarations of a rule's body, comments skipped. */
    public static List<PropertyDecl> parse(String body) {
        List<PropertyDecl> declarations = new ArrayList<>();
        for (String declaration : body.replaceAll("(?s)/\\*.*?\\*/", "").split(";")) {
            int colon = declaration.indexOf(':');
            if (colon > 0)
                declarations.add(new PropertyDecl(declaration.substring(0, colon).trim(),
                                                  declaration.substring(colon + 1).trim()));
        }
        return declarations;
    }

    /** A rule's body holding the declarations, one a line. */
    public static String format(List<PropertyDecl> declarations) {
        StringBuilder body = new StringBuilder("\n");
        for (PropertyDecl declaration : declarations)
            body.append("    ").append(declaration._name).append(": ").append(declaration._value).append(";\n");
        return body.toString();
    }

    private final String _name;
    private final String _value;
}
