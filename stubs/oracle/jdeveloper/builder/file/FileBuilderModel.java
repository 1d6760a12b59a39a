/* Stand-in for JDeveloper's oracle.jdeveloper.builder.file.FileBuilderModel: what a new-file builder makes. */
package oracle.jdeveloper.builder.file;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;

public abstract class FileBuilderModel extends AbstractBuilderModel {
    protected FileBuilderModel(Context context, String extension) {
        _extension = extension;
    }

    public Project getProject() {
        return Ide.getActiveProject();
    }

    public SourceModel getSourceModel() {
        if (_sourceModel == null)
            _sourceModel = createSourceModel();
        return _sourceModel;
    }

    public String getFileExtension() {
        return _extension;
    }

    public boolean getEnforceFileExtension() {
        return true;
    }

    public URL getDirectory() {
        return getSourceModel().getDirectory();
    }

    public String getFileName() {
        return getSourceModel().getFileName();
    }

    public void setURL(URL url) {
        _url = url;
    }

    public URL getURL() {
        return _url;
    }

    protected abstract SourceModel createSourceModel();

    /** Makes the node's file, with its folders, when it is not there. */
    protected boolean buildFile(Node node) {
        try {
            File file = new File(node.getURL().toURI());
            file.getParentFile().mkdirs();
            return file.exists() || file.createNewFile();
        } catch (IOException | URISyntaxException e) {
            return false;
        }
    }

    /** The source model of a file of one node type. */
    protected abstract static class FileSourceModel extends SourceModel {
        protected FileSourceModel(FileBuilderModel model) {
            super(model.getFileExtension());
        }

        protected abstract Class getNodeType();
    }

    private final String _extension;
    private SourceModel _sourceModel;
    private URL _url;
}
