/* Stand-in for JDeveloper's oracle.ide.explorer.ExplorerManager: the structure panes registered for node types. */
package oracle.ide.explorer;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.jdevimpl.webapp.css.explorer.CSSExplorer;

public class ExplorerManager {
    public static ExplorerManager getExplorerManager() {
        return _instance;
    }

    public void register(Class nodeType, Class explorerClass, Object viewId) {
        _explorers.put(nodeType, explorerClass);
    }

    /** Creates the structure pane registered for the context's node, or gives null. */
    public CSSExplorer createExplorer(Context context) throws ReflectiveOperationException {
        Class explorerClass = _explorers.get(context.getNode().getClass());
        if (explorerClass == null)
            return null;
        CSSExplorer explorer = (CSSExplorer) explorerClass.getDeclaredConstructor().newInstance();
        explorer.setContext(context);
        return explorer;
    }

    private final Map<Class, Class> _explorers = new HashMap<>();
    private static final ExplorerManager _instance = new ExplorerManager();
}
