/* Stand-in for JDeveloper's oracle.ide.ceditor.CodeEditor (plain). */
package oracle.ide.ceditor;

public class CodeEditor {
}
