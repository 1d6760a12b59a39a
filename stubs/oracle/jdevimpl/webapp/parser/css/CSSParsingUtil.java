/* Stand-in for JDeveloper's oracle.jdevimpl.webapp.parser.css.CSSParsingUtil: parsers set up by the configurators
   registered for their namespace. */
package oracle.jdevimpl.webapp.parser.css;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;

public class CSSParsingUtil {
    /** Sets up a new parser. */
    public interface ParserConfigurator {
        void configure(ExtendedParser parser);
    }

    public static void registerConfigurator(String namespace, ParserConfigurator configurator) {
        _configurators.computeIfAbsent(namespace, n -> new ArrayList<>()).add(configurator);
    }

    public static ExtendedParser createParser(String namespace) {
        ExtendedParser parser = new ExtendedParser();
        for (ParserConfigurator configurator : _configurators.getOrDefault(namespace, List.of()))
            configurator.configure(parser);
        return parser;
    }

    private static final Map<String, List<ParserConfigurator>> _configurators = new HashMap<>();
}
