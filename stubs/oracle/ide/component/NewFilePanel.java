/* Stand-in for JDeveloper's oracle.ide.component.NewFilePanel: the file name and directory fields of a new-file dialog. */
package oracle.ide.component;

import java.awt.GridLayout;
import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.net.URLFactory;

public class NewFilePanel extends JPanel {
    public NewFilePanel() {
        super(new GridLayout(0, 2, 5, 5));
        add(new JLabel("File Name:"));
        add(_fileField);
        add(new JLabel("Directory:"));
        add(_directoryField);
    }

    public JTextField getFileField() {
        return _fileField;
    }

    public void setSupportsAutoFill(boolean autoFill) {
    }

    public void setLayoutOrientation(int orientation) {
    }

    public void setFileExtension(String extension) {
        _extension = extension;
    }

    public void setFileType(String fileType) {
    }

    public void setEnforceFileExtension(boolean enforce) {
        _enforceExtension = enforce;
    }

    public void setDirectoryURL(URL directory) {
        try {
            _directoryField.setText(new File(directory.toURI()).getPath());
        } catch (URISyntaxException e) {
            _directoryField.setText(directory.getPath());
        }
    }

    public void setFileName(String name) {
        _fileField.setText(name);
    }

    public void setCanOverwriteOpenNodes(boolean overwrite) {
    }

    public void setNewFileURLValidator(Object validator) {
    }

    /** The directory joined with the file name, or null when the name is empty. */
    public URL getFileURL() {
        String name = _fileField.getText().trim();
        if (name.isEmpty())
            return null;
        if (_enforceExtension && _extension != null && !name.endsWith(_extension))
            name += _extension;
        return URLFactory.newURL(URLFactory.newDirURL(_directoryField.getText().trim()), name);
    }

    private final JTextField _fileField = new JTextField(20);
    private final JTextField _directoryField = new JTextField(30);
    private String _extension;
    private boolean _enforceExtension;
}
