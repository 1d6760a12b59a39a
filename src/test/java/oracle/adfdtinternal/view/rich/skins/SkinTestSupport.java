package oracle.adfdtinternal.view.rich.skins;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import oracle.adfdtinternal.view.rich.skins.addin.FacesSkinNode;
import oracle.adfdtinternal.view.rich.skins.addin.SkinEditorAddin;
import oracle.adfdtinternal.view.rich.skins.editor.SkinEditor;
import oracle.ide.Ide;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

/**
 * What the tests share: the extension loaded as JDeveloper loads it, and web project folders of their own.
 */
public class SkinTestSupport {
    /** Loads the extension once. */
    public static synchronized void loadExtension() {
        // The guarded call runs at most once per JVM, though every test class calls this in
        // @BeforeClass. If initialize throws, the flag stays false and the next call tries again.
        if (!_loaded)
            new SkinEditorAddin().initialize();
        _loaded = true;
    }

    /** A project folder holding the files (path, text, path, text...), opened as the active project. */
    public static Project openProject(String... pathsAndTexts) throws IOException {
        // Each call gets a new temporary folder, so the projects of different tests never share
        // files.
        File dir = Files.createTempDirectory("project").toFile();
        // Arguments go in pairs. With no arguments the project is empty. An odd count writes the
        // earlier files and then throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pathsAndTexts.length; i += 2)
            write(new File(dir, pathsAndTexts[i]), pathsAndTexts[i + 1]);
        // The last project opened is the active one, and recognizerTellsSkinFilesFromPlainCss
        // relies on that.
        Project project = new Project(URLFactory.newDirURL(dir.getPath()));
        Ide.setActiveProject(project);
        project.open();
        return project;
    }

    /** trinidad-skins.xml listing the skins (id, style sheet, id, style sheet...). */
    public static String skinsXml(String... idsAndSheets) {
        // The family is "f" plus the pair's even index, giving f0, f2 and so on, so no two entries
        // share one. Ids and sheets go in unescaped. For example, ("a.desktop", "skins/a.css")
        // gives
        // <skin><id>a.desktop</id><family>f0</family><style-sheet-name>skins/a.css</style-sheet-name></skin>.
        StringBuilder xml = new StringBuilder("<skins xmlns='http://myfaces.apache.org/trinidad/skin'>");
        for (int i = 0; i < idsAndSheets.length; i += 2)
            xml.append("<skin><id>").append(idsAndSheets[i]).append("</id><family>f").append(i)
               .append("</family><style-sheet-name>").append(idsAndSheets[i + 1]).append("</style-sheet-name></skin>");
        return xml.append("</skins>").toString();
    }

    /**
     * The path is relative to the project folder, such as "public_html/skins/a.css".
     */
    public static URL url(Project project, String path) {
        return URLFactory.newURL(project.getURL(), path);
    }

    public static void write(File file, String text) throws IOException {
        // This creates missing folders such as public_html/WEB-INF. An existing file is
        // overwritten.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Lets the event thread run what was queued, and what that queued. */
    public static void flushEvents() throws Exception {
        // Each invokeAndWait returns once everything queued before it has run. Work queued by
        // those events runs in the next round, so chains up to four deep finish. This must not be
        // called on the event thread, where invokeAndWait throws.
        for (int i = 0; i < 4; i++)
            SwingUtilities.invokeAndWait(() -> { });
    }

    /** Opens the skin editor, as JDeveloper does, on a skin file of a new project holding the text. */
    public static SkinEditor openSkinEditor(String css) throws Exception {
        // The sheet "skins/s.css" in the skins file names public_html/skins/s.css.
        Project project = openProject("public_html/WEB-INF/trinidad-skins.xml", skinsXml("s.desktop", "skins/s.css"),
                                      "public_html/skins/s.css", css);
        FacesSkinNode node = new FacesSkinNode();
        node.setURL(url(project, "public_html/skins/s.css"));
        SkinEditor editor = (SkinEditor) EditorManager.getEditorManager().openEditor(node, SkinEditor.class);
        // The editor's Swing parts are built and shown on the event thread, and then flushEvents
        // lets the work they queued finish.
        SwingUtilities.invokeAndWait(() -> {
            editor.getGUI();
            editor.editorShown();
        });
        flushEvents();
        return editor;
    }

    /** The path of the tree's nodes with the names, from below the root. */
    public static TreePath treePath(JTree tree, String... names) {
        // Children are matched by toString(). When two share a name the last one wins. Any missing
        // name gives null, and no names gives the root's path.
        TreePath path = new TreePath(tree.getModel().getRoot());
        for (String name : names) {
            Object parent = path.getLastPathComponent();
            Object next = null;
            for (int i = 0; i < tree.getModel().getChildCount(parent); i++)
                if (name.equals(tree.getModel().getChild(parent, i).toString()))
                    next = tree.getModel().getChild(parent, i);
            if (next == null)
                return null;
            path = path.pathByAddingChild(next);
        }
        return path;
    }

    /** The first component of the type inside the container. */
    public static <T> T find(Container container, Class<T> type) {
        // The search is depth-first in component order, and the container itself is not tested. It
        // returns null when nothing matches.
        for (Component child : container.getComponents()) {
            if (type.isInstance(child))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    private static boolean _loaded;
}
