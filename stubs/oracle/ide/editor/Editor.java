/* Stand-in for JDeveloper's oracle.ide.editor.Editor: a view of a node; its selection goes to the inspector. */
package oracle.ide.editor;

import java.awt.Component;
import java.util.function.Consumer;

import oracle.ide.Context;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;

public abstract class Editor {
    public Context getContext() {
        return _context;
    }

    public void open() {
    }

    public void close() {
    }

    public abstract Component getGUI();

    public void editorShown() {
    }

    public void editorHidden() {
    }

    public void update(Object observed, UpdateMessage change) {
    }

    public abstract HelpInfo getHelpInfo();

    /** Hands the editor's selection to the property inspector. */
    public void updateSelection() {
        if (_inspector != null)
            _inspector.accept(getSelectionFromUI());
    }

    protected abstract Element[] getSelectionFromUI();

    /** Sets the property inspector that shows the selection of the editors. */
    public static void setInspector(Consumer<Element[]> inspector) {
        _inspector = inspector;
    }

    Context _context;
    private static Consumer<Element[]> _inspector;
}
