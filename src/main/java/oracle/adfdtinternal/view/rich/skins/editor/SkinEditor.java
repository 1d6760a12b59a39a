/*
 * Provides the IDE editor for skin CSS files, owning one SkinningContext that it shares with its
 * GUI and with selector declarations. open stores the IDE context, and later rebuilds the CSS
 * model from the context's node. The model is also rebuilt on show and on any update message
 * outside the ignored list. Hiding records the current selector's text and clears the shown flag;
 * showing rebuilds the gallery tree and selects that selector again. While shown, SkinExplorer
 * drives selection through updateUIAndSelection.
 */
package oracle.adfdtinternal.view.rich.skins.editor;

import java.awt.Component;

import javax.swing.SwingUtilities;

import oracle.adfdtinternal.view.rich.skins.editor.gui.SkinEditorGui;
import oracle.ide.editor.Editor;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;
import oracle.jdevimpl.webapp.css.model.CSSReadWriteModel;
import oracle.jdevimpl.webapp.css.model.CSSSelector;

/**
 * Editor class for Skinning. This class owns a UI (SkinEditorGui) and
 * instance of the CSS model.
 * 
 */
public class SkinEditor extends Editor {
    public SkinEditor() {
        _context = new SkinningContext();
    }

    /**
     * Builds the GUI lazily on first request and returns the same instance afterwards, so the
     * context is handed to the GUI only once.
     */
    @Override
    public Component getGUI() {
        if (_gui == null)
            _gui = new SkinEditorGui(_context);
        return _gui;
    }

    @Override
    public void open() {
        // The editor context is stored before the model is built so that declarations created from
        // the shared context can reach it.
        _context.setEditorContext(getContext());
        _updateCssModel();
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public HelpInfo getHelpInfo() {
        return new HelpInfo("");
    }

    @Override
    public void editorHidden() {
        // Only the selector text is kept, because editorShown replaces the model and must look the
        // selector up again by text in the new one.
        _lastSelectorText = _editorElement.getSelector() != null ?
                            _editorElement.getSelector().getSelectorText() :
                            null;
        _mShown = false;
        super.editorHidden();
    }

    /*
     * When shown, update the CSS model and also update the 
     * selection in the selectorGallery tree. 
     */
    @Override
    public void editorShown() {
        // A fresh CSSReadWriteModel is built on every show, so selector objects from before the
        // hide are not reused.
        _updateCssModel();
        _context.getSelectorGallery().updateTreeModelAndRebuild();

        if (_lastSelectorText != null) {
            final CSSSelector selector =
                _context.getModel().getSelector(_lastSelectorText);
            if (selector != null)
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        _context.getSelectorGallery().setAsSelectedTreeNode(selector);
                    }
                });
        }
        _mShown = true;
        super.editorShown();
    }

    @Override
    public void update(Object observed, UpdateMessage change) {
        // The model is updated only for messages other than the
        // ones listed here, to avoid redundant model updates.
        int id = change.getMessageID();
        // The listed IDs fall into the empty branch and are ignored; every other message ID builds
        // a new model.
        if (id == UpdateMessage.OBJECT_CLOSING
            || id == UpdateMessage.CHILD_REMOVED
            || id == UpdateMessage.CHILD_ADDED
            || id == UpdateMessage.PROPERTY_SET
            || id == UpdateMessage.OBJECT_RENAMED
            || id == UpdateMessage.CHILD_RENAMED
            || id == UpdateMessage.OBJECT_CLOSED || id == UpdateMessage.OBJECT_OPENED
            || id == UpdateMessage.STRUCTURE_CHANGED || id == UpdateMessage.ATTRIBUTE_CHANGED) {
        } else {
            _updateCssModel();
        }
    }

    public boolean isHidden() {
        // Also true before the first editorShown, since the flag starts out false.
        return !_mShown;
    }

    /*
     * While the editor is shown, updates the internal model and
     * selection if the selected selector changes, and returns the
     * new declaration model; otherwise returns null.
     */
    public Object updateUIAndSelection(String selectorText) {
        if (_mShown) {
            CSSReadWriteModel model = _context.getModel();
            CSSSelector selector = model.getSelector(selectorText);
            // A null current selector lets the first selection through. For example, if the
            // current selector is the same as the looked-up one, the method returns null and
            // nothing changes.
            if (selector != null &&
                (_editorElement.getSelector() == null ||
                 !SkinEditorUtils.isSameSelector(selector, _editorElement.getSelector()))) {
                updateSelection(selector);
                _context.getSelectorGallery().setAsSelectedTreeNode(selector);
                return _editorElement.getData();
            }
        }
        return null;
    }


    public void updateSelection(CSSSelector selector) {
        // Replaces the edited element with one bound to the shared context, then runs the
        // inherited no-argument updateSelection on it.
        _editorElement = new SelectorElement(_context, selector);
        updateSelection();
    }

    protected Element[] getSelectionFromUI() {
        return new Element[] { _editorElement };
    }


    private void _updateCssModel() {
        CSSReadWriteModel cssModel =
            new CSSReadWriteModel((CSSSourceNode)getContext().getNode());
        _context.setModel(cssModel);
    }

    /**
     * Placeholder with a null context and null selector, so _editorElement can be dereferenced
     * before any selector has been chosen.
     */
    private SelectorElement _editorElement = new SelectorElement(null, null);
    private Component _gui;
    private SkinningContext _context;

    private String _lastSelectorText;
    private boolean _mShown;

}
