package oracle.adfdtinternal.view.rich.skins.editor;

import oracle.adfdtinternal.view.rich.skins.addin.FacesSkinNode;
import oracle.ide.model.DefaultElement;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.css.inspector.model.FastCSSDeclaration;
import oracle.jdevimpl.webapp.css.model.CSSSelector;

/**
 * A simple implementation of Element designed to 
 * contain a CSSSelector
 * 
 */
public class SelectorElement extends DefaultElement {
    public SelectorElement(SkinningContext ctx, CSSSelector selector) {
        _selector = selector;
        _context = ctx;
    }

    @Override
    public Object getData() {
        return _getCSSDeclModel();
    }

    public CSSSelector getSelector() {
        return _selector;
    }

    @Override
    public String getShortLabel() {
        if (_selector != null)
            return _selector.getSelectorText();
        return "";
    }

    private FastCSSDeclaration _getCSSDeclModel() {
        if (_selector == null)
            return null;
        if (_declModel == null) {
            FacesSkinNode cssNode =
                (FacesSkinNode)_context.getEditorContext().getNode();

            // Get the contents of the CSSNode
            TextBuffer textBuffer = cssNode.acquireTextBuffer();

            int startOffset = _selector.getStartOffset();
            int endOffset = _selector.getEndOffset();

            // Compute line and column for the start of this rule
            LineMap lineMap = textBuffer.getLineMap();

            int ruleLine = _getLineFromOffset(lineMap, startOffset);
            int ruleColumn = _getColumnFromOffset(lineMap, startOffset);
            int endLine = _getLineFromOffset(lineMap, endOffset);
            int endColumn = _getColumnFromOffset(lineMap, endOffset);
            _declModel =
                    new SkinEditCSSDeclaration(_context, textBuffer, ruleLine, ruleColumn,
                                               endLine, endColumn);
        }
        return _declModel;
    }


    /**
     * Returns the line number in 1-based format from the specified offset.
     *
     * @param lineMap The line map used to compute line and column numbers.
     * @param offset  The zero-based offset into the text buffer.
     * @return The 1-based line number at the given offset.
     */
    private int _getLineFromOffset(LineMap lineMap, int offset) {
        // Use 1-based numbering, not 0-based.
        int line = lineMap.getLineFromOffset(offset);
        return line + 1;
    }

    /**
     * Returns the column number in 1-based format from the specified offset.
     *
     * @param lineMap The line map used to compute line and column numbers.
     * @param offset  The zero-based offset into the text buffer.
     * @return The 1-based column offset at the given offset.
     */
    private int _getColumnFromOffset(LineMap lineMap, int offset) {
        // Use 1-based numbering, not 0-based.
        int line = lineMap.getLineFromOffset(offset);
        int lineStart = lineMap.getLineStartOffset(line);
        return offset - lineStart + 1;
    }
    
    private SkinningContext _context;
    private CSSSelector _selector;
    private FastCSSDeclaration _declModel;
}
