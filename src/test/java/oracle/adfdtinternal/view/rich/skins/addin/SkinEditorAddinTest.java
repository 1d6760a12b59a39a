/*
 * Checks what the skin extension sets up once it is loaded: the skin editor, structure pane and
 * recognizer for skin CSS files, the ADF Faces entry of CSS code insight with its saved option,
 * the English and Japanese resource bundles, the per-project cache of skin ids and style sheets,
 * and how the recognizer tells skin files from plain CSS. Each test builds its own temporary web
 * project through SkinTestSupport and opens it as the active project, so tests do not share files.
 * The extension itself is initialized at most once per JVM, guarded by a static flag.
 */
package oracle.adfdtinternal.view.rich.skins.addin;

import static oracle.adfdtinternal.view.rich.skins.SkinTestSupport.*;
import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.adfdtinternal.view.rich.skins.editor.SkinEditor;
import oracle.adfdtinternal.view.rich.skins.editor.SkinExplorer;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.jdevimpl.webapp.css.addin.CSSSourceNode;
import oracle.jdevimpl.webapp.jsp.taglibraries.trinidad.skins.TrinidadSkinsNode;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.ExtendedCSSInsightData;
import oracle.jdevimpl.webapp.parser.css.CSSParsingUtil;

import org.junit.BeforeClass;
import org.junit.Test;

public class SkinEditorAddinTest {
    @BeforeClass
    public static void load() {
        // Runs before any test. loadExtension checks a static flag, so the other test classes that
        // also call it in the same JVM do not initialize the add-in a second time.
        loadExtension();
    }

    @Test
    public void initializeRegistersTheEditorStructurePaneAndRecognizer() throws Exception {
        // The skins file maps the id a.desktop to skins/a.css, which resolves under public_html,
        // so a.css is both cached as a skin and recognised as one.
        Project project = openProject("public_html/WEB-INF/trinidad-skins.xml", skinsXml("a.desktop", "skins/a.css"),
                                      "public_html/skins/a.css", "af|commandButton {}");
        URL css = url(project, "public_html/skins/a.css");
        FacesSkinNode node = new FacesSkinNode();
        node.setURL(css);
        // Opening a FacesSkinNode with the SkinEditor class must give a SkinEditor, and the
        // structure pane created for that editor's context must be a SkinExplorer.
        Editor editor = EditorManager.getEditorManager().openEditor(node, SkinEditor.class);
        assertTrue(editor instanceof SkinEditor);
        assertTrue(ExplorerManager.getExplorerManager().createExplorer(editor.getContext()) instanceof SkinExplorer);
        // a.css is listed in the active project's skins file, so the recognizer gives
        // FacesSkinNode rather than a plain CSS node type.
        assertEquals(FacesSkinNode.class, Recognizer.recognizeURL(css));

        CSSSourceNode plain = new CSSSourceNode();
        plain.setURL(css);
        // The same file wrapped in a plain CSSSourceNode must not open in the skin editor, so the
        // editor is bound to the node type, not to the file.
        assertNull(EditorManager.getEditorManager().openEditor(plain, SkinEditor.class));
    }

    @Test
    public void adfFacesCssInsightIsTurnedOn() {
        // The insight map is keyed by the option's label exactly as it stands, ampersand included.
        ExtendedCSSInsightData data = CSSOptions.getExtendedCSSInsightData().get("&ADF Faces Extension");
        // The selector list must hold global style classes, :alias keys, component keys and
        // ::pseudo-element keys all together.
        assertTrue(data.getSelectors().containsAll(java.util.List.of(".AFInstructionText", ".AFDefaultFont:alias",
                                                                     "af|commandButton", "af|inputText::content")));
        assertTrue(data.getProperties().contains("-tr-rule-ref"));
        assertTrue(data.getPseudoClasses().containsAll(java.util.List.of("depressed", "read-only", "focused")));
        assertTrue(data.getPseudoElements().containsAll(java.util.List.of("access-key", "content", "header-text")));
        // Each at-rule maps to its allowed values, and @agent must list gecko.
        assertTrue(data.getAtRules().get("@agent").contains("gecko"));
        // Turning support on also stores the option as true under the same key that the options
        // check box writes to the IDE's settings.
        assertTrue(Ide.getDTCache().getBoolean(FacesSkinsAddin.ADF_FACES_EXTENSION_OPTION_KEY));
        CSSOptions.EditingMetadata metadata = CSSOptions.getOptions().getEditingMetadata();
        // The editing metadata must switch CSS3 on, and a parser created for its namespace must
        // carry that setting as well.
        assertTrue(metadata.isCSS3Enabled());
        assertTrue(CSSParsingUtil.createParser(metadata.getNamespace()).getCSS3Enabled());
    }

    @Test
    public void stringsComeInEnglishAndJapanese() {
        // The extension bundle and the wizard bundle are each looked up by base name and checked
        // key by key for an English and a Japanese locale.
        String extension = "oracle.adfdtinternal.view.rich.skins.addin.ExtensionResources";
        String wizard = "oracle.adfdtinternal.view.rich.skins.resource.ADFSkinResource";
        assertEquals("Design", ResourceBundle.getBundle(extension, Locale.ENGLISH).getString("SKIN_EDITOR_TITLE"));
        assertEquals("設計", ResourceBundle.getBundle(extension, Locale.JAPANESE).getString("SKIN_EDITOR_TITLE"));
        assertEquals("Sam Rivers", ResourceBundle.getBundle(extension, Locale.ENGLISH).getString("EXTENSION_OWNER"));
        // This is the same validation text that the wizard test expects when a skin id is already
        // taken.
        assertEquals("A unique Skin ID is required.",
                     ResourceBundle.getBundle(wizard, Locale.ENGLISH).getString("ADFSKIN_WIZ_VALIDATION_SKINID"));
        assertEquals("一意のスキンIDが必要です。",
                     ResourceBundle.getBundle(wizard, Locale.JAPANESE).getString("ADFSKIN_WIZ_VALIDATION_SKINID"));
    }

    @Test
    public void skinCacheFollowsOpenedClosedProjectsAndSavedSkinsFile() throws Exception {
        // Opening a project with two skins fills the cache, keyed by project URL, with a map from
        // skin id to each resolved style-sheet URL.
        Project project = openProject("public_html/WEB-INF/trinidad-skins.xml",
                                      skinsXml("a.desktop", "skins/a.css", "b.desktop", "skins/b.css"));
        Map<String, URL> skins = SkinEditorAddin.getSkinCache().get(project.getURL());
        assertEquals(2, skins.size());
        assertEquals(url(project, "public_html/skins/b.css"), skins.get("b.desktop"));

        // Closing the project drops its whole cache entry, not just its skins.
        project.close();
        assertFalse(SkinEditorAddin.getSkinCache().containsKey(project.getURL()));

        // After reopening, a new entry is written through the skins node. The cache must follow
        // that saved file, so c.desktop appears without the project being reopened.
        project.open();
        TrinidadSkinsNode.findSkinsNode(project)
          .createNewSkinEntry(project, "c.desktop", "c", "simple.desktop", "kit", "skins/c.css");
        assertEquals(url(project, "public_html/skins/c.css"),
                     SkinEditorAddin.getSkinCache().get(project.getURL()).get("c.desktop"));
    }

    @Test
    public void recognizerTellsSkinFilesFromPlainCss() throws Exception {
        // Two projects, each with one listed skin and one unlisted file that still contains the
        // af| signature. The second one opened becomes active, while the first stays in the cache.
        Project other = openProject("public_html/WEB-INF/trinidad-skins.xml", skinsXml("o.desktop", "skins/o.css"),
                                    "public_html/skins/o.css", "", "public_html/skins/p.css", "af|x {}");
        Project active = openProject("public_html/WEB-INF/trinidad-skins.xml", skinsXml("a.desktop", "skins/a.css"),
                                     "public_html/skins/a.css", "", "public_html/skins/b.css", "af|x {}");
        // the active project's skins file decides for its own files
        assertEquals(FacesSkinNode.class, Recognizer.recognizeURL(url(active, "public_html/skins/a.css")));
        // b.css contains af| text yet gives null: in a project with a skins file, only the listing
        // counts, not the file's content.
        assertNull(Recognizer.recognizeURL(url(active, "public_html/skins/b.css")));
        // a cached project's map decides for its files
        assertEquals(FacesSkinNode.class, Recognizer.recognizeURL(url(other, "public_html/skins/o.css")));
        // p.css in the non-active project also gives null, because its cached map decides ahead of
        // the signature.
        assertNull(Recognizer.recognizeURL(url(other, "public_html/skins/p.css")));
        // elsewhere, the af| signature
        File dir = new File(new File(active.getURL().toURI()), "elsewhere");
        // The af| text only appears on the third line, after a comment and another rule, and a
        // match there must still count.
        write(new File(dir, "skin.css"), "/* skin */\n.x {}\naf|inputText { color: red }");
        write(new File(dir, "plain.css"), "body { color: red }");
        assertEquals(FacesSkinNode.class, Recognizer.recognizeURL(new File(dir, "skin.css").toURI().toURL()));
        // Plain CSS with no af| anywhere gives null.
        assertNull(Recognizer.recognizeURL(new File(dir, "plain.css").toURI().toURL()));
        // A file that does not exist gives null instead of failing.
        assertNull(Recognizer.recognizeURL(new File(dir, "missing.css").toURI().toURL()));
    }
}
