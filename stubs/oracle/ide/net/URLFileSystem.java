/* Stand-in for JDeveloper's oracle.ide.net.URLFileSystem: file URLs on the local disk. */
package oracle.ide.net;

import java.io.File;
import java.net.URL;

public class URLFileSystem {
    public static boolean exists(URL url) {
        try {
            return new File(url.toURI()).exists();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isBaseURLFor(URL base, URL url) {
        return base != null && url != null && url.toString().startsWith(base.toString());
    }

    /** The spec of the URL relative to the base, or null when the base does not hold it. */
    public static String toRelativeSpec(URL url, URL base) {
        return isBaseURLFor(base, url) ? url.toString().substring(base.toString().length()) : null;
    }
}
