/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.css.addin.CSSSourceNode: a CSS file and its text buffer. */
package oracle.jdevimpl.webapp.css.addin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import oracle.ide.model.Node;
import oracle.javatools.buffer.TextBuffer;

public class CSSSourceNode extends Node {
    /** The file's text, read on first use. */
    public TextBuffer acquireTextBuffer() {
        if (_buffer == null) {
            try {
                _buffer = new TextBuffer(new String(Files.readAllBytes(_path()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return _buffer;
    }

    /** Writes the text buffer to the file, then tells the listeners. */
    @Override
    public void save() throws IOException {
        if (_buffer != null)
            Files.write(_path(), _buffer.getText().getBytes(StandardCharsets.UTF_8));
        super.save();
    }

    private Path _path() {
        try {
            return Paths.get(getURL().toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private TextBuffer _buffer;
}
