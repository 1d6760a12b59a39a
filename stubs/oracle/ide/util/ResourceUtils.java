/* Stand-in for JDeveloper's oracle.ide.util.ResourceUtils: labels and buttons from strings where & marks the mnemonic. */
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class ResourceUtils {
    public static void resLabel(JLabel label, Component component, String text) {
        label.setText(_text(text));
        label.setDisplayedMnemonic(_mnemonic(text));
        label.setLabelFor(component);
    }

    public static void resButton(AbstractButton button, String text) {
        button.setText(_text(text));
        button.setMnemonic(_mnemonic(text));
    }

    private static String _text(String text) {
        int amp = text.indexOf('&');
        return amp < 0 ? text : text.substring(0, amp) + text.substring(amp + 1);
    }

    private static char _mnemonic(String text) {
        int amp = text.indexOf('&');
        return amp < 0 || amp + 1 == text.length() ? 0 : Character.toUpperCase(text.charAt(amp + 1));
    }
}
