/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.css.model.CSSReadWriteModel: the rules of a CSS node,
   read from and written to its text buffer. */
package oracle.jdevimpl.webapp.css.model;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;

public class CSSReadWriteModel {
    public CSSReadWriteModel(CSSSourceNode node) {
        _buffer = node.acquireTextBuffer();
    }

    public List<CSSSelector> getAllSelectors() {
        _sync();
        return new ArrayList<>(_selectors);
    }

    public CSSSelector getSelector(String selectorText) {
        for (CSSSelector selector : getAllSelectors())
            if (selector.getSelectorText().equals(selectorText))
                return selector;
        return null;
    }

    public CSSSelector getSelector(String name, String pseudoElement, String[] pseudoClasses) {
        for (CSSSelector selector : getAllSelectors())
            if (selector.isSameSelector(name, pseudoElement, pseudoClasses))
                return selector;
        return null;
    }

    /** Adds an empty rule for the selector at the end of the text. */
    public CSSSelector insertSelector(String name, String pseudoElement, String pseudoClass) {
        String selectorText = name + (pseudoElement != null ? "::" + pseudoElement : "") +
                              (pseudoClass != null ? ":" + pseudoClass : "");
        String text = _buffer.getText();
        String gap = text.isEmpty() || text.endsWith("\n") ? "" : "\n";
        _buffer.replace(text.length(), text.length(), gap + selectorText + " {\n}\n");
        return getSelector(selectorText);
    }

    TextBuffer getBuffer() {
        return _buffer;
    }

    /** Reads the rules again when the text changed; a selector keeps its object while its text stays. */
    void _sync() {
        String text = _buffer.getText();
        if (text == _parsedText)
            return;
        _parsedText = text;
        List<CSSSelector> old = _selectors;
        _selectors = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '/' && text.startsWith("/*", i)) {
                int end = text.indexOf("*/", i + 2);
                i = end < 0 ? text.length() : end + 1;
                if (text.substring(start, Math.min(i, text.length())).trim().startsWith("/*"))
                    start = i + 1;
            } else if (c == '{') {
                String selectorText = text.substring(start, i).trim();
                if (selectorText.startsWith("@")) {
                    // the rules inside an at-rule block are read as well
                    start = i + 1;
                    continue;
                }
                int end = text.indexOf('}', i);
                end = end < 0 ? text.length() : end + 1;
                CSSSelector selector = _reuse(old, selectorText);
                selector._startOffset = text.indexOf(selectorText, start);
                selector._endOffset = end;
                _selectors.add(selector);
                i = end - 1;
                start = end;
            } else if (c == '}' || c == ';') {
                start = i + 1;
            }
        }
    }

    private CSSSelector _reuse(List<CSSSelector> old, String selectorText) {
        for (int i = 0; i < old.size(); i++)
            if (old.get(i).getSelectorText().equals(selectorText))
                return old.remove(i);
        return new CSSSelector(this, selectorText);
    }

    private final TextBuffer _buffer;
    private String _parsedText;
    private List<CSSSelector> _selectors = new ArrayList<>();
}
