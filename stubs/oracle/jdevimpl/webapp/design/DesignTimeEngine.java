/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.design.DesignTimeEngine: the design-time web app and its configurators. */
package oracle.jdevimpl.webapp.design;

import java.util.ArrayList;
import java.util.List;

import javax.ide.util.MetaClass;

public class DesignTimeEngine {
    public static DesignTimeEngine getInstance() {
        return _instance;
    }

    public void registerDesignTimeWebAppConfigurator(MetaClass configurator) {
        _configurators.add(configurator);
    }

    /** The web app, configured on first use by every registered configurator. */
    public DesignTimeWebApp getDesignTimeWebApp() {
        if (_webApp == null) {
            _webApp = new DesignTimeWebApp();
            try {
                for (MetaClass metaClass : _configurators) {
                    DesignTimeWebAppConfigurator configurator = (DesignTimeWebAppConfigurator) metaClass.newInstance();
                    configurator.configure(_webApp);
                    configurator.postinitialize(_webApp);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return _webApp;
    }

    private final List<MetaClass> _configurators = new ArrayList<>();
    private DesignTimeWebApp _webApp;
    private static final DesignTimeEngine _instance = new DesignTimeEngine();
}
