/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.css.addin.CSSEditingLayout (plain). */
package oracle.jdevimpl.webapp.css.addin;

public class CSSEditingLayout {
    public static final String CSS_EDITING_LAYOUT_BASE_NAME = "CSSEditing";

    public static CSSEditingLayout getCSSEditingLayout() {
        return _instance;
    }

    private static final CSSEditingLayout _instance = new CSSEditingLayout();
}
