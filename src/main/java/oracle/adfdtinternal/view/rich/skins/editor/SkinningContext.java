/*
 * Holds the state shared between the skin editor and its UI parts: the IDE context, the CSS model,
 * the preview panel and the selector gallery. Each slot is a plain set/get pair without checks and
 * stays null until its setter runs, so callers must follow the order in which the editor and GUI
 * fill it.
 */
package oracle.adfdtinternal.view.rich.skins.editor;

import oracle.adfdtinternal.view.rich.skins.editor.gui.PreviewPanel;
import oracle.adfdtinternal.view.rich.skins.editor.gui.SelectorGallery;
import oracle.ide.Context;
import oracle.jdevimpl.webapp.css.model.CSSReadWriteModel;

/*
 * A helper class created by the SkinEditor to pass to common UI
 * elements and utilities.
 * 
 * 
 */
public class SkinningContext {
    public SkinningContext() {
    }
    
    public void setEditorContext(Context ctx) {
        _editorCtx = ctx;
    }

    public Context getEditorContext() {
        return _editorCtx;
    }

    public void setModel(CSSReadWriteModel model) {
        _cssModel = model;
    }

    public CSSReadWriteModel getModel() {
        return _cssModel;
    }

    public void setPreviewPanel(PreviewPanel panel) {
        _previewPanel = panel;
    }

    public PreviewPanel getPreviewPanel() {
        return _previewPanel;
    }

    public void setSelectorGallery(SelectorGallery gallery) {
        _selectorGallery = gallery;
    }

    public SelectorGallery getSelectorGallery() {
        return _selectorGallery;
    }

    /**
     * Package-private, so classes in this package can also read or replace these fields directly,
     * bypassing the setters.
     */
    CSSReadWriteModel _cssModel;
    Context _editorCtx;
    PreviewPanel _previewPanel;
    SelectorGallery _selectorGallery;
}
