/* Stand-in for JDeveloper's oracle.bali.xml.model.XmlModel: compile only, never reached. */
package oracle.bali.xml.model;

public interface XmlModel {
    XmlMetadataResolver getXmlMetadataResolver();
}
