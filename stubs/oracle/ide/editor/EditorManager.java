/* Stand-in for JDeveloper's oracle.ide.editor.EditorManager: the editors registered for node types, and the open ones. */
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.Node;

public class EditorManager {
    public static EditorManager getEditorManager() {
        return _instance;
    }

    public void register(EditorAddin addin, Class[] types) {
        for (Class type : types)
            _addins.put(type, addin);
    }

    public void registerPreferredLayoutListener(Class nodeType, Class editorClass, String layoutName, Object layout) {
    }

    /** The open editors on the context's node. */
    public List findEditors(Context context) {
        List<Editor> editors = new ArrayList<>();
        for (Editor editor : _editors)
            if (editor.getContext().getNode() == context.getNode())
                editors.add(editor);
        return editors;
    }

    /** Opens an editor of the class on the node, or gives null when no addin registered the node's type. */
    public Editor openEditor(Node node, Class editorClass) throws ReflectiveOperationException {
        if (!_addins.containsKey(node.getClass()))
            return null;
        Editor editor = (Editor) editorClass.getDeclaredConstructor().newInstance();
        editor._context = new Context(editor, node);
        editor.open();
        _editors.add(editor);
        return editor;
    }

    private final Map<Class, EditorAddin> _addins = new HashMap<>();
    private final List<Editor> _editors = new ArrayList<>();
    private static final EditorManager _instance = new EditorManager();
}
