/*
 * Registers a skin editor, explorer, history support, a .css recognizer and a web-app configurator
 * for skin nodes, but only when the skinning system property is set to true. It also keeps a
 * static cache, per project URL, that maps each skin id to the style sheet URL read from the
 * project's WEB-INF/trinidad-skins.xml under its HTML root. A project listener fills the cache on
 * open and drops it on close, and a listener on the skins file rebuilds the active project's entry
 * on save. The recognizer reads this cache through getSkinCache to decide which CSS files open as
 * skin nodes.
 */
package oracle.adfdtinternal.view.rich.skins.addin;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ide.util.MetaClass;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adfdtinternal.view.rich.skins.FacesSkinsUtils;
import oracle.adfdtinternal.view.rich.skins.editor.SkinEditor;
import oracle.adfdtinternal.view.rich.skins.editor.SkinExplorer;
import oracle.adfdtinternal.view.rich.skins.model.ADFFacesComponents;
import oracle.adfdtinternal.view.rich.skins.model.ADFFacesSkinSelectors;
import oracle.adfdtinternal.view.rich.skins.model.CSSFacesData;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.config.DTCache;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.history.HistoryManager;
import oracle.ide.inspector.InspectableViewRegistry;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.Recognizer;
import oracle.ide.model.TextNodeHistorian;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.css.addin.CSSArb;
import oracle.jdevimpl.webapp.css.addin.CSSEditingLayout;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.jsp.taglibraries.trinidad.skins.TrinidadSkinsNode;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.ExtendedCSSInsightData;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedParser;
import oracle.jdevimpl.webapp.parser.css.CSSParsingUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Extension implementation class.
 */
public class SkinEditorAddin extends EditorAddin {    
    
    
    public SkinEditorAddin() {
        super();
    }

    
    /**
     * @see oracle.ide.editor.EditorAddin#getEditorClass()
     */
    public Class getEditorClass() {
        return CodeEditor.class;
    }
    
    /**
     * @see oracle.ide.editor.EditorAddin#isDefault()
     */
    public boolean isDefault() {
        return false;
    }
    
    /**
     * @see oracle.ide.editor.EditorAddin#getMenuSpecification()
     */
    public MenuSpec getMenuSpecification() {
        // The menu spec is built on the first request from the CSS resource strings and reused by
        // later calls.
        if (_mMenuSpec == null)
            _mMenuSpec = new MenuSpec(CSSArb.getString(1),
                                      CSSArb.getInteger(2),
                                      CSSArb.getIcon(3));
        
        return _mMenuSpec;
    }
    
    
    /**
     * @see oracle.ide.Addin#initialize()
     */
    public void initialize() {
      // Unless the enableskinning system property is "true" in any letter case, nothing below is
      // registered, so the editor, explorer, recognizer and listeners all stay inactive.
      if (!FacesSkinsUtils.ENABLE_SKINNING)
        return;
        EditorManager em = EditorManager.getEditorManager();
        
        Class[] types = new Class[] {FacesSkinNode.class};
        // Ties this addin, and with it the CodeEditor class it names, to FacesSkinNode documents.
        em.register(this, types);
        // Preferred layout for the skin editor
        em.registerPreferredLayoutListener(FacesSkinNode.class,
                                           SkinEditor.class,
                                           CSSEditingLayout.CSS_EDITING_LAYOUT_BASE_NAME,
                                           CSSEditingLayout.getCSSEditingLayout());

    InspectableViewRegistry.instance().registerSupporter(SkinEditor.class);
        
        // The explorer is registered against the same node class, so FacesSkinNode documents are
        // paired with SkinExplorer.
        ExplorerManager exMgr = ExplorerManager.getExplorerManager();
        // Register the specific root node for the SkinExplorer.
        exMgr.register(FacesSkinNode.class, SkinExplorer.class, null);
        
        registerHistorian();
        
        // Keep the cache of skin URLs in step with opened and closed projects
        Project.addProjectChangeListener("###",
                                         new SkinEditorProjectChangeListener());
        
        // Add listener for skins.xml file changes
        Node.addNodeListenerForType(TrinidadSkinsNode.class,
                                    new TrinidadSkinsNodeListener());

        // Every file with the .css extension is passed to SkinFileRecognizer, which returns
        // FacesSkinNode.class for the files it claims and null for the rest.
        SkinFileRecognizer recognizer = new SkinFileRecognizer();
        Recognizer.registerRecognizer(".css", recognizer);

        // Selects the support checkbox, fires its change handling and then saves the setting, in
        // that order, so the value that gets persisted is the selected one.
        FacesSkinsAddin.FacesSupportCheckBox.setSelected(true);
        FacesSkinsAddin.FacesSupportCheckBox.stateChanged();
        FacesSkinsAddin.FacesSupportCheckBox.saveSettings();
        
        // The configurator is named by class and loaded through the current thread's context class
        // loader rather than being passed in as an instance.
        DesignTimeEngine.getInstance()
          .registerDesignTimeWebAppConfigurator(
            new MetaClass(Thread.currentThread()
            .getContextClassLoader(), SkinWebAppConfigurator.class.getName()));
    }

  /**
   * Sets the persisted extension flag, swaps in the skinning insight data, and turns on CSS3 both
   * in the editing options and in each parser that is configured for their namespace.
   */
  public void enableCSSSupport() {
      DTCache dtcache = Ide.getDTCache();
      dtcache.putBoolean(ADF_FACES_EXTENSION_OPTION_KEY, true);
      
      
      // Supply the skinning data through the extended CSS insight mechanism.
      CSSOptions.removeExtendedCSSInsightData(SKIN_ADDIN);
      // Removing first clears anything an earlier call added under the same key before the fresh
      // data is added.
      CSSOptions.addExtendedCSSInsightData(SKIN_ADDIN,
                                           getCSSFacesData());
      
      CSSOptions.getOptions()
                .getEditingMetadata()
                .setCSS3Enabled(true);
      
      // The configurator runs against each parser for this namespace and switches CSS3 on only
      // when it is off, so the parsers match the option set just above.
      CSSParsingUtil.registerConfigurator(CSSOptions.getOptions()
                                                    .getEditingMetadata()
                                                    .getNamespace(),
                                          new CSSParsingUtil.ParserConfigurator() {
          
          public void configure(ExtendedParser parser) {
              if (!parser.getCSS3Enabled()) {
                  parser.setCSS3Enabled(true);
              }
          }
      });
  }

  
    /**
     * Construct the Data structure needed for Skinning.
     */
    private ExtendedCSSInsightData getCSSFacesData() {

        // Combines the skin selectors and the component selectors into one insight object,
        // together with the skinning properties, pseudo-classes, pseudo-elements and at-rules.
        ExtendedCSSInsightData extData = new ExtendedCSSInsightData();
        extData.registerSelectorDataList(ADFFacesSkinSelectors.getSkinSelectorsList());
        extData.registerSelectorDataList(ADFFacesComponents.getComponentsList());
        extData.registerProperties(CSSFacesData.getProperties());
        extData.registerPseudoClasses(CSSFacesData.getPseudoClasses());
        // The pseudo-elements are copied into a new ArrayList before registration, so the
        // registered list is separate from the collection CSSFacesData returns.
        extData.registerPseudoElements(new ArrayList<>(CSSFacesData.getPseudoElements()));
        extData.registerAtRulesWithValues(CSSFacesData.getAtRules());
        return extData;
        
    }
    
    /**
     * Keeps the global skin URL cache in step with opened and closed projects.
     */
    private class SkinEditorProjectChangeListener extends ProjectChangeListener {
        /**
         * Only a project with no entry yet is parsed; an entry that is already present, such as
         * one built after a skins-file save, is kept rather than parsed again.
         */
        @Override
        public void projectOpened(Project project) {
            // Update the Skin cache for the given project.
            if (!_skinUrlCache.containsKey(project.getURL()))
                updateSkinCache(project);
        }
        
        @Override
        public void projectClosed(Project project) {
            // Dropping the entry on close stops the recognizer from matching files against a
            // closed project, and it lets the next open rebuild the entry.
            URL projUrl = project.getURL();
            
            if (_skinUrlCache.containsKey(projUrl))
                _skinUrlCache.remove(projUrl);
        }
    }
    
    
    /**
     * Provide a mapping of Project URLs to Maps of Skin names to URLs.
     */
    public static Map<URL, Map<String, URL>> getSkinCache() {
        // Returns the live static map itself, shared by every instance and read directly by the
        // recognizer, so changes made by the listeners are visible at once.
        return _skinUrlCache;
    }
    
    /**
     * Update the global URL cache mapping of skin entries with the specified Project's skins entries */
    public void updateSkinCache(Project project) {
        // Get the Web application's WEB-INF dir and grab the trinidad-skins.xml file
        J2eeSettings settings = J2eeSettings.getInstance(project);
        
        // The skins file path is resolved against the project's HTML root; for a root of .../web/
        // it becomes .../web/WEB-INF/trinidad-skins.xml.
        URL htmlRoot = settings.getHtmlRootDirectory();
        URL skinsURL = URLFactory.newURL(htmlRoot, "WEB-INF/trinidad-skins.xml");
        
        // put replaces any earlier map for the project, so the cache holds the result of the last
        // parse, even when that parse yields an empty map.
        _skinUrlCache.put(project.getURL(), _createSkinFileMap(project, skinsURL));
    }
    
    /**
     * Parses the skins file and maps each skin id to the URL of its style sheet.
     */
    private Map<String, URL> _createSkinFileMap(Project project, URL skinsURL) {
        // The returned map is never null: it stays empty when the skins file is missing, has a
        // different root element or cannot be parsed.
        Map<String, URL> map = new HashMap<String, URL>();
        
        if (URLFileSystem.exists(skinsURL)) {
            J2eeSettings settings = J2eeSettings.getInstance(project);
            
            URL htmlRoot = settings.getHtmlRootDirectory();
            
            try (InputStream is = skinsURL.openStream()) {
                DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                // Namespace awareness is needed because the root check uses getLocalName, which
                // returns null for nodes from a parser that is not namespace aware, and because
                // the child lookups match on the skin namespace.
                docBuilderFactory.setNamespaceAware(true);
                // Do not resolve external entities or DTDs
                docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                docBuilderFactory.setExpandEntityReferences(false);
                DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                Document creatorDoc = docBuilder.parse(is);
                Element rootElement = creatorDoc.getDocumentElement();
                
                // A document whose root is not a skins element yields an empty map.
                if (rootElement != null && SKINS.equals(rootElement.getLocalName())) {
                    // Iterate through all child "skin" elements and build the map entries
                    for (org.w3c.dom.Node skin = rootElement.getFirstChild(); skin != null; skin = skin.getNextSibling()) {
                        // Only element children are treated as skins; whitespace text and comments
                        // between them are skipped.
                        if (org.w3c.dom.Node.ELEMENT_NODE == skin.getNodeType()) {
                            org.w3c.dom.Node id = DomUtils.getNamedChild(skin, SKIN_NS, ID);
                            org.w3c.dom.Node fileName = DomUtils.getNamedChild(skin, SKIN_NS, CSSNAME);
                            
                            // A skin that lacks either an id or a style sheet name is skipped. For
                            // id mySkin with style-sheet-name skins/my.css and a root of .../web/,
                            // the entry maps mySkin to .../web/skins/my.css; when an id repeats,
                            // the later skin's URL wins.
                            if (id != null && fileName != null) {
                                URL fileUrl = URLFactory.newURL(htmlRoot, fileName.getTextContent());
                                map.put(id.getTextContent(), fileUrl);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure is logged, and the entries added before it are still returned.
                _LOGGER.log(Level.SEVERE, e.getMessage(), e);
            }
        }
        
        return map;
    }
    
    /**
     * Reload the skin cache when the skins file is saved.
     */
    private class TrinidadSkinsNodeListener extends NodeListener {
        @Override
        public void nodeSaved(NodeEvent e) {
            // The entry that gets rebuilt belongs to the project active at save time, and nothing
            // happens when no project is active.
            Project proj = Ide.getActiveProject();
            
            if (proj != null)
                updateSkinCache(proj);
        }
    }
    
    
    /**
     * Register the TextNodeHistorian for skin nodes.
     */
    protected void registerHistorian() {
        // Registration is skipped when there is no history manager, and a failure is logged rather
        // than stopping initialization.
        HistoryManager mgr = HistoryManager.getHistoryManager();
        if (mgr != null) {
            try {
                mgr.registerHistorian(TextNodeHistorian.class,
                                      FacesSkinNode.class);
            } catch (Exception e) {
                _LOGGER.log(Level.SEVERE, e.getMessage(), e);
            }
        }
    }
    
    
    /**
     * Static, so one cache is shared by all instances; the keys are project URLs and the values
     * map skin ids to style sheet URLs.
     */
    private static Map<URL, Map<String, URL>> _skinUrlCache = new HashMap<URL, Map<String, URL>>();
    
    private MenuSpec _mMenuSpec;
    /**
     * Namespace and element names that are matched when reading the skins file.
     */
    private final String SKIN_NS = "http://myfaces.apache.org/trinidad/skin";
    private final String SKINS = "skins";
    private final String ID = "id";
    private final String CSSNAME = "style-sheet-name";
    
    /**
     * Key under which the skinning insight data is added to and removed from the CSS options.
     */
    private final String SKIN_ADDIN = "&ADF Faces Extension";
    /**
     * DTCache key that enableCSSSupport sets to true.
     */
    private static String ADF_FACES_EXTENSION_OPTION_KEY =
        "FacesSkinsAddin.ADF_FACES_EXTENSION_OPTION_KEY";
  private static final Logger _LOGGER = Logger.getLogger(SkinEditorAddin.class.getName());
}
