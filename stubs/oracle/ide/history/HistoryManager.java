/* Stand-in for JDeveloper's oracle.ide.history.HistoryManager (plain). */
package oracle.ide.history;

public class HistoryManager {
    public static HistoryManager getHistoryManager() {
        return _instance;
    }

    public void registerHistorian(Class historian, Class nodeType) {
    }

    private static final HistoryManager _instance = new HistoryManager();
}
