/* Stand-in for JDeveloper's oracle.jdeveloper.builder.SourceModel: the directory and name of a new file. */
package oracle.jdeveloper.builder;

import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public abstract class SourceModel {
    protected SourceModel(String extension) {
        _extension = extension;
    }

    public void setDirectory(URL directory) {
        _directory = directory;
    }

    public URL getDirectory() {
        return _directory;
    }

    public String getFileName() {
        return _fileName;
    }

    /** Names the file base1, base2, ... with the extension: the first that the directory does not hold. */
    public void generateDefaultFileName(String base) {
        int i = 1;
        while (URLFileSystem.exists(URLFactory.newURL(_directory, base + i + _extension)))
            i++;
        _fileName = base + i + _extension;
    }

    private final String _extension;
    private URL _directory;
    private String _fileName;
}
