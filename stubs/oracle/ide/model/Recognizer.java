/* Stand-in for JDeveloper's oracle.ide.model.Recognizer: node types by file extension. */
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public abstract class Recognizer {
    public abstract Class<? extends Node> recognize(URL url);

    public static void registerRecognizer(String extension, Recognizer recognizer) {
        _recognizers.put(extension, recognizer);
    }

    /** The node type that the recognizer registered for the URL's extension gives, or null. */
    public static Class<? extends Node> recognizeURL(URL url) {
        String path = url.getPath();
        Recognizer recognizer = _recognizers.get(path.substring(Math.max(0, path.lastIndexOf('.'))));
        return recognizer != null ? recognizer.recognize(url) : null;
    }

    private static final Map<String, Recognizer> _recognizers = new HashMap<>();
}
