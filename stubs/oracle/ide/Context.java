/* Stand-in for JDeveloper's oracle.ide.Context: the node and the view an action works on. */
package oracle.ide;

import oracle.ide.model.Node;

public class Context {
    public Context(Object view, Node node) {
        _view = view;
        _node = node;
    }

    public Node getNode() {
        return _node;
    }

    public Object getView() {
        return _view;
    }

    private final Object _view;
    private final Node _node;
}
