/* Stand-in for JDeveloper's oracle.jdeveloper.model.JspSourceNode: compile only, never reached. */
package oracle.jdeveloper.model;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;

public class JspSourceNode {
    /**
     * Always throws in this stub, where JDeveloper gives the XML context.
     */
    public static XmlContext getXmlContext(Context context) {
        throw new UnsupportedOperationException("JspSourceNode.getXmlContext");
    }
}
