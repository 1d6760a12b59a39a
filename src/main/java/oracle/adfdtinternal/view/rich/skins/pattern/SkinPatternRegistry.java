/*
 * Loads named Groovy template patterns from an XML resource that sits beside this class, and keys
 * each one by its name attribute in a private map. getInstance hands out one shared registry
 * through a weak reference and reparses the file only when that reference is unset or cleared.
 * getPattern falls back to the "default" pattern when a name is unknown.
 */
package oracle.adfdtinternal.view.rich.skins.pattern;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.performance.PerformanceLogger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Loads skin patterns from an external XML file.
 */
public final class SkinPatternRegistry
{
  public SkinPattern getPattern(String name)
  {
    // A name with no entry, including null, gets the "default" pattern instead; the result is null
    // only when that default is missing too.
    SkinPattern pattern = _patterns.get(name);
    if (pattern == null)
      pattern = _patterns.get(_DEFAULT_PATTERN);

    return pattern;
  }

  public static SkinPatternRegistry getInstance()
  {
    // The weak reference lets an unused registry be garbage collected. An unset reference and a
    // cleared one both read as null here, and either case triggers a rebuild.
    SkinPatternRegistry reg = _registry != null ? _registry.get() : null;
    if (reg == null)
    {
      PerformanceLogger.get().startTiming(
        SkinPatternRegistry.class.getName());
      try
      {
        reg = new SkinPatternRegistry();
        _registry = new WeakReference<SkinPatternRegistry>(reg);
      }
      finally
      {
        // This sits in finally so the timing is closed even when the constructor throws.
        PerformanceLogger.get().stopTiming(
          SkinPatternRegistry.class.getName(), "Rebuilt adf-faces skin pattern registry");
      }
    }

    return reg;
  }

  private SkinPatternRegistry()
  {
    try
    {
      URL input = SkinPatternRegistry.class.getResource("adf-faces-skin-patterns.xml");
      if (input == null)
        throw new IllegalStateException("adf-faces-skin-patterns.xml not found!");

      /* Set up the XML document from which we operate.  */
      DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
      docBuilderFactory.setNamespaceAware(true);
      DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
      Document     creatorDoc;
      // The stream is closed as soon as parsing ends, whether or not parse throws.
      try (InputStream is = input.openStream())
      {
        creatorDoc = docBuilder.parse(is);
      }

      Element rootElement = creatorDoc.getDocumentElement();
      Map<String, SkinPattern> patterns = new HashMap<String, SkinPattern>();


      assert (rootElement != null);
      assert (_NS.equals(rootElement.getNamespaceURI()));

      /* Read in each of the patterns from the notation */
      for (Node child = rootElement.getFirstChild(); child != null; child = child.getNextSibling())
      {
        if (Node.ELEMENT_NODE == child.getNodeType())
        {
          assert ("pattern".equals(DomUtils.getLocalName(child)));

          // We seem to process the CData differently.
          String cData = null;
          // Only the first CDATA child becomes the template text. Plain text and whitespace nodes
          // around it are skipped.
          for (Node testChild = child.getFirstChild(); testChild != null; testChild = testChild.getNextSibling())
          {
            if (Node.CDATA_SECTION_NODE == testChild.getNodeType())
            {
              cData = testChild.getNodeValue();
              break;
            }
          }

          assert (cData != null);
          String component = ((Element)child).getAttributeNS(null, "name");
          assert (component != null && !("".equals(component)));
          // If two pattern elements share a name, the later one replaces the earlier one.
          patterns.put(component, new SkinPattern(component, cData));
        }
      }

      /* Make sure that, at the very least, we have the default pattern. */
      assert (patterns.get(_DEFAULT_PATTERN) != null);
      // The field is set only after every element has been read. Any failure before this point is
      // wrapped in the IllegalStateException below.
      _patterns = patterns;
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Could not process adf-faces-skin-patterns.xml!", e);
    }
  }

  private final Map<String, SkinPattern> _patterns;

  private static final String _DEFAULT_PATTERN = "default";
  private static final String _NS = "http://xmlns.oracle.com/adf/faces/view/rich/skins/patterns";
  private static WeakReference<SkinPatternRegistry> _registry;
}
