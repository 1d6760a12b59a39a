/* Stand-in for JDeveloper's oracle.ide.inspector.InspectableViewRegistry (plain). */
package oracle.ide.inspector;

public class InspectableViewRegistry {
    public static InspectableViewRegistry instance() {
        return _instance;
    }

    public void registerSupporter(Class viewClass) {
    }

    private static final InspectableViewRegistry _instance = new InspectableViewRegistry();
}
