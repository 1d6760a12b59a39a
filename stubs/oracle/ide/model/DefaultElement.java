/* Stand-in for JDeveloper's oracle.ide.model.DefaultElement. */
package oracle.ide.model;

public abstract class DefaultElement implements Element {
}
