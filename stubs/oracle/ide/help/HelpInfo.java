/* Stand-in for JDeveloper's oracle.ide.help.HelpInfo (plain). */
package oracle.ide.help;

public class HelpInfo {
    public HelpInfo(String topic) {
        _topic = topic;
    }

    private final String _topic;
}
