/* Stand-in for JDeveloper's oracle.ide.help.HelpSystem (plain). */
package oracle.ide.help;

import java.awt.Component;

public class HelpSystem {
    public static HelpSystem getHelpSystem() {
        return _instance;
    }

    public void registerTopic(Component component, String topic) {
    }

    private static final HelpSystem _instance = new HelpSystem();
}
