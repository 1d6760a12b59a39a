/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.css.explorer.CSSSelectorNode: a selector in the structure pane. */
package oracle.jdevimpl.webapp.css.explorer;

import oracle.jdevimpl.webapp.css.inspector.model.FastCSSDeclaration;

public class CSSSelectorNode {
    public CSSSelectorNode(String selectorText) {
        _selectorText = selectorText;
    }

    public String getShortLabel() {
        return _selectorText;
    }

    public void setModel(FastCSSDeclaration model) {
        _model = model;
    }

    public FastCSSDeclaration getModel() {
        return _model;
    }

    @Override
    public String toString() {
        return _selectorText;
    }

    private final String _selectorText;
    private FastCSSDeclaration _model;
}
