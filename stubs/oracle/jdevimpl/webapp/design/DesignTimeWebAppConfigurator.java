/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.design.DesignTimeWebAppConfigurator. */
package oracle.jdevimpl.webapp.design;

public interface DesignTimeWebAppConfigurator {
    void configure(DesignTimeWebApp webApp);

    void postinitialize(DesignTimeWebApp webApp);

    void destroy(DesignTimeWebApp webApp);
}
