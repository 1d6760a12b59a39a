/* Stand-in for JDeveloper's oracle.javatools.buffer.LineMap: zero-based lines of a text. */
package oracle.javatools.buffer;

public class LineMap {
    LineMap(String text) {
        _text = text;
    }

    public int getLineFromOffset(int offset) {
        int line = 0;
        for (int i = _text.indexOf('\n'); i >= 0 && i < offset; i = _text.indexOf('\n', i + 1))
            line++;
        return line;
    }

    public int getLineStartOffset(int line) {
        int offset = 0;
        for (int i = 0; i < line; i++)
            offset = _text.indexOf('\n', offset) + 1;
        return offset;
    }

    private final String _text;
}
