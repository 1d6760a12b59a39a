/* Stand-in for JDeveloper's oracle.ide.model.Element: a selectable item. */
package oracle.ide.model;

public interface Element {
    Object getData();

    String getShortLabel();
}
