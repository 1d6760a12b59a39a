/* Stand-in for JDeveloper's oracle.ide.util.MenuSpec (plain). */
package oracle.ide.util;

import javax.swing.Icon;

public class MenuSpec {
    public MenuSpec(String label, int mnemonic, Icon icon) {
        _label = label;
        _mnemonic = mnemonic;
        _icon = icon;
    }

    private final String _label;
    private final int _mnemonic;
    private final Icon _icon;
}
