/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser: a CSS parser's settings. */
package oracle.jdevimpl.webapp.model.css.sacext;

public class ExtendedParser {
    public boolean getCSS3Enabled() {
        return _css3Enabled;
    }

    public void setCSS3Enabled(boolean enabled) {
        _css3Enabled = enabled;
    }

    private boolean _css3Enabled;
}
