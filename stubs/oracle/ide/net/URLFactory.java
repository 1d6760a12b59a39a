/* Stand-in for JDeveloper's oracle.ide.net.URLFactory: makes file URLs. */
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {
    public static URL newURL(URL base, String relativeSpec) {
        try {
            return new URL(base, relativeSpec);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(relativeSpec, e);
        }
    }

    public static URL newDirURL(URL base, String relativeSpec) {
        return newURL(base, relativeSpec.endsWith("/") ? relativeSpec : relativeSpec + "/");
    }

    public static URL newDirURL(String path) {
        String uri = new File(path).getAbsoluteFile().toURI().toString();
        return newURL(null, uri.endsWith("/") ? uri : uri + "/");
    }
}
