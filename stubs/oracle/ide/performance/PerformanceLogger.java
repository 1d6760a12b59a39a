/* Stand-in for JDeveloper's oracle.ide.performance.PerformanceLogger: logs how long a task took. */
package oracle.ide.performance;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class PerformanceLogger {
    public static PerformanceLogger get() {
        return _instance;
    }

    public void startTiming(String key) {
        _starts.put(key, System.nanoTime());
    }

    public void stopTiming(String key, String message) {
        Long start = _starts.remove(key);
        if (start != null)
            _LOGGER.fine(message + ": " + (System.nanoTime() - start) / 1000000 + " ms");
    }

    private final Map<String, Long> _starts = new HashMap<>();
    private static final PerformanceLogger _instance = new PerformanceLogger();
    private static final Logger _LOGGER = Logger.getLogger(PerformanceLogger.class.getName());
}
