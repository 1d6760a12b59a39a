package oracle.adfdtinternal.view.rich.skins.editor;

import oracle.javatools.buffer.TextBuffer;
import oracle.jdevimpl.webapp.css.inspector.model.FastCSSDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;

/*
 <p>This class provides a minimal implementation for the CSSDeclaration
   located by line information. The skin preview is refreshed whenever
   the declaration text is updated.</p>
 */
public class SkinEditCSSDeclaration extends FastCSSDeclaration
{

    public SkinEditCSSDeclaration(SkinningContext skinCtx,
                                  TextBuffer buffer, int ruleLine,
                                  int ruleColumn, int endLine,
                                  int endColumn)
    {
        super(buffer, skinCtx.getEditorContext(), ruleLine,
              ruleColumn, endLine, endColumn);
        _context = skinCtx;
    }


    @Override
    protected void updateText(PropertyDecl changedDeclaration,
                              int index, short type)
    {
        super.updateText(changedDeclaration, index, type);
        if (!isLoading())
            _context.getPreviewPanel().refreshPreview();
    }
    
    private SkinningContext _context;
    
}
