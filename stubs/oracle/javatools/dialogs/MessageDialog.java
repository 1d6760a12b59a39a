/* Stand-in for JDeveloper's oracle.javatools.dialogs.MessageDialog. */
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

public class MessageDialog {
    public static void information(Component parent, String message, String title, String helpTopic) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
    }
}
