/* Stand-in for JDeveloper's oracle.ide.editor.EditorAddin. */
package oracle.ide.editor;

public abstract class EditorAddin {
    public abstract void initialize();
}
