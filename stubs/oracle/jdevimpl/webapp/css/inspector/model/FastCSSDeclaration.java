/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.css.inspector.model.FastCSSDeclaration: the properties of one
   CSS rule, found by its lines and columns (1-based); the inspector edits them through it. */
package oracle.jdevimpl.webapp.css.inspector.model;

import java.util.List;

import oracle.ide.Context;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;

public class FastCSSDeclaration {
    public static final short PROPERTY_ADDED = 1;
    public static final short PROPERTY_CHANGED = 2;

    public FastCSSDeclaration(TextBuffer buffer, Context context, int ruleLine, int ruleColumn, int endLine,
                              int endColumn) {
        _buffer = buffer;
        LineMap lineMap = buffer.getLineMap();
        _start = lineMap.getLineStartOffset(ruleLine - 1) + ruleColumn - 1;
        _end = lineMap.getLineStartOffset(endLine - 1) + endColumn - 1;
        _loading = true;
        int open = _buffer.getText().indexOf('{', _start);
        _properties = PropertyDecl.parse(_buffer.getText().substring(open + 1, _end - 1));
        _loading = false;
    }

    public List<PropertyDecl> getProperties() {
        return _properties;
    }

    /** The inspector's edit of one property: sets or adds it in the rule. */
    public void setProperty(String name, String value) {
        int index = 0;
        while (index < _properties.size() && !_properties.get(index).getPropertyName().equals(name))
            index++;
        updateText(new PropertyDecl(name, value), index,
                   index < _properties.size() ? PROPERTY_CHANGED : PROPERTY_ADDED);
    }

    /** Writes the changed declaration at the index into the rule's text. */
    protected void updateText(PropertyDecl changedDeclaration, int index, short type) {
        if (type == PROPERTY_ADDED)
            _properties.add(changedDeclaration);
        else
            _properties.set(index, changedDeclaration);
        int open = _buffer.getText().indexOf('{', _start);
        String body = PropertyDecl.format(_properties);
        _buffer.replace(open + 1, _end - 1, body);
        _end = open + 1 + body.length() + 1;
    }

    protected boolean isLoading() {
        return _loading;
    }

    private final TextBuffer _buffer;
    private final List<PropertyDecl> _properties;
    private final int _start;
    private int _end;
    private boolean _loading;
}
