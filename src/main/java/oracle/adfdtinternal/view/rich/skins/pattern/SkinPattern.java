package oracle.adfdtinternal.view.rich.skins.pattern;

import groovy.lang.Writable;
import groovy.text.SimpleTemplateEngine;
import groovy.text.Template;

import java.util.HashMap;
import java.util.Map;

import oracle.adfdt.view.common.binding.utils.Two;

/**
 * A Groovy template that can be processed alongside a set of
 * name/value pairs to produce an output string.
 *
 * Uses the Groovy SimpleTemplateEngine.
 */
public class SkinPattern
{
  public String getName()
  {
    return _name;
  }

  /**
   * Process the pattern and send out the String.
   */
  @SuppressWarnings("unchecked")
  public String processPattern(String component, Two<String, String> ... additionalParams)
  {
    try
    {
      /* Set up the variable context from what was passed */
      Map<String,String> patternMap =  new HashMap<String,String>(7, 0.75f);
      patternMap.put("component", component);
      patternMap.put("prefix", "af");
      
      /* Add any additional params. */
      for(Two<String, String> p:additionalParams)
      {
        patternMap.put(p.getOne(), p.getTwo());
      }
      
      /* Expose the parameters to the template as "m". */
      Map holder = new HashMap(3, 0.75f);
      holder.put("m", patternMap);

      /* Render the template */
      SimpleTemplateEngine groovyTemplateEngine = new SimpleTemplateEngine();
      Template groovyTemplate = groovyTemplateEngine.createTemplate(_pattern);
      Writable groovyOut = groovyTemplate.make(holder);
      String groovyText = groovyOut.toString();
      groovyText = (groovyText != null) ? groovyText.trim() : groovyText;

      return groovyText;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  SkinPattern(String name, String pattern)
  {
    _name = name;
    _pattern = pattern;
  }

  private final String _name;
  private final String _pattern;
}
