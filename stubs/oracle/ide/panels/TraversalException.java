/* Stand-in for JDeveloper's oracle.ide.panels.TraversalException: a panel's input is refused. */
package oracle.ide.panels;

import java.awt.Component;

import javax.swing.JOptionPane;

public class TraversalException extends Exception {
    public TraversalException(String message) {
        super(message);
    }

    public void showMessageDialog(Component parent) {
        JOptionPane.showMessageDialog(parent, getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }
}
