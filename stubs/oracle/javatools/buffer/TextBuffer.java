/* Stand-in for JDeveloper's oracle.javatools.buffer.TextBuffer: the editable text of a document. */
package oracle.javatools.buffer;

public class TextBuffer {
    public TextBuffer(String text) {
        _text = text;
    }

    public String getText() {
        return _text;
    }

    /** Replaces the text from start to end (exclusive). */
    public void replace(int start, int end, String text) {
        _text = _text.substring(0, start) + text + _text.substring(end);
    }

    public LineMap getLineMap() {
        return new LineMap(_text);
    }

    private String _text;
}
