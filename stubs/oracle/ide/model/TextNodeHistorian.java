/* Stand-in for JDeveloper's oracle.ide.model.TextNodeHistorian (plain). */
package oracle.ide.model;

public class TextNodeHistorian {
}
