/*
 * Sets up a design-time web app by turning on the Trinidad init parameter that disables content
 * compression, while the post-initialize and destroy callbacks do nothing.
 */
package oracle.adfdtinternal.view.rich.skins.addin;

import oracle.jdevimpl.webapp.design.DesignTimeWebApp;
import oracle.jdevimpl.webapp.design.DesignTimeWebAppConfigurator;

public class SkinWebAppConfigurator implements DesignTimeWebAppConfigurator {

  public SkinWebAppConfigurator() {
    super();
  }

  public void configure(DesignTimeWebApp designtimewebapp) {

      // Only configure touches the web app, so the later callbacks leave this setting as it is.
      designtimewebapp.setInitParameter("org.apache.myfaces.trinidad.DISABLE_CONTENT_COMPRESSION", "true");
  }

  public void postinitialize(DesignTimeWebApp designtimewebapp) {
      
  }

  public void destroy(DesignTimeWebApp designtimewebapp) {
      
  }
}
