/* Stand-in for JDeveloper's oracle.bali.xml.metadata.ImmutableXmlKey: compile only, never reached. */
package oracle.bali.xml.metadata;

public interface ImmutableXmlKey {
    static ImmutableXmlKey createElementKey(String namespace, String localName) {
        throw new UnsupportedOperationException("ImmutableXmlKey.createElementKey");
    }
}
