/* Stand-in for JDeveloper's oracle.jdeveloper.faces.model.FacesConfig (plain). */
package oracle.jdeveloper.faces.model;

public class FacesConfig {
}
