/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.css.addin.CSSArb: the CSS editor's strings and icons (plain). */
package oracle.jdevimpl.webapp.css.addin;

import javax.swing.Icon;
import javax.swing.UIManager;

public class CSSArb {
    public static String getString(int id) {
        return "CSS";
    }

    public static int getInteger(int id) {
        return 'C';
    }

    public static Icon getIcon(int id) {
        return UIManager.getIcon("FileView.fileIcon");
    }
}
