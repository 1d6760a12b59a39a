/* Stand-in for JDeveloper's oracle.bali.xml.model.XmlMetadataResolver: compile only, never reached. */
package oracle.bali.xml.model;

import javax.swing.Icon;

import oracle.bali.xml.metadata.ImmutableXmlKey;

public interface XmlMetadataResolver {
    Icon getSmallIcon(ImmutableXmlKey key);
}
