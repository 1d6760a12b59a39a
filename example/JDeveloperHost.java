/* The example: plays JDeveloper's part for the ADF Faces Skin Editor extension, and no more.
   It reads the manifest, initializes the addin, opens the project folder as the active project, then
   with "new" invokes the New Gallery's wizard, or with a .css file opens the editor that the manifest maps
   to skin files beside the structure pane and the property inspector; the file is saved when the window closes.
   Usage: JDeveloperHost <project folder> (new | <file>.css) */
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.explorer.ExplorerManager;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdevimpl.webapp.css.explorer.CSSExplorer;
import oracle.jdevimpl.webapp.css.inspector.model.FastCSSDeclaration;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.dom.PropertyDecl;
import oracle.jdevimpl.webapp.parser.css.CSSParsingUtil;

import org.w3c.dom.Element;

/**
 * Runs the skin editor extension outside the IDE. It parses the extension manifest, prints the
 * extension's name and owner, initializes the addin class the manifest names, and reports the CSS
 * insight data that was registered. It then opens the folder given as the first argument as the
 * active project. With "new" it runs the gallery-item builder and exits; otherwise it recognizes
 * the given file, opens the manifest's editor on it and shows that editor in a Swing frame beside
 * an explorer tree and an inspector panel. All manifest lookups go through _child, and the addin
 * and builder are built reflectively through _create.
 */
public class JDeveloperHost {
    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed because _child matches elements by the root element's
        // namespace URI, which a parser that is not namespace-aware does not assign.
        factory.setNamespaceAware(true);
        Element manifest = factory.newDocumentBuilder()
          .parse(JDeveloperHost.class.getResourceAsStream("/META-INF/extension.xml")).getDocumentElement();
        // The bundle's class name comes from the manifest root, so the display strings below are
        // looked up by the rskey attributes and never hard-coded.
        ResourceBundle resources = ResourceBundle.getBundle(manifest.getAttribute("rsbundle-class"));
        System.out.println("Loading " + resources.getString(_child(manifest, "name").getAttribute("rskey")) + " by " +
                           resources.getString(_child(manifest, "owner").getAttribute("rskey")));
        ((EditorAddin) _create(_child(manifest, "addin"))).initialize();
        CSSOptions.EditingMetadata css = CSSOptions.getOptions().getEditingMetadata();
        CSSOptions.getExtendedCSSInsightData().forEach((name, data) -> System.out.println(
            "CSS insight '" + name + "': " + data.getSelectors().size() + " selectors, properties " +
            data.getProperties() + ", pseudo classes " + data.getPseudoClasses() + ", pseudo elements " +
            data.getPseudoElements() + ", at-rules " + data.getAtRules().keySet() + "; CSS3 " + css.isCSS3Enabled() +
            ", in parsers " + CSSParsingUtil.createParser(css.getNamespace()).getCSS3Enabled()));

        // The folder URL from the first argument becomes the active project before it is opened,
        // so the builder and editor below see it as the current project.
        Project project = new Project(URLFactory.newDirURL(args[0]));
        Ide.setActiveProject(project);
        project.open();
        if ("new".equals(args[1])) {
            // The builder runs against a context with no view and only the project; its boolean
            // result tells whether a file was created. The process then exits without reaching the
            // editor path.
            boolean made = ((FileBuilder) _create(_child(manifest, "gallery-item"))).invoke(new Context(null, project));
            System.out.println(made ? "New ADF Skin created" : "Nothing created");
            project.close();
            System.exit(0);
        }

        URL url = new File(args[1]).getAbsoluteFile().toURI().toURL();
        // The recognizer returns the node class mapped to the file's URL, or null if none matches;
        // only the exact class named by the editor hook's node-class attribute counts as a skin.
        Class type = Recognizer.recognizeURL(url);
        Element editorHook = _child(manifest, "editor");
        if (type == null || !type.getName().equals(editorHook.getAttribute("node-class"))) {
            System.out.println(args[1] + " is plain CSS, not an ADF skin: no skin editor opened");
            System.exit(0);
        }
        // The node class needs a public no-argument constructor; the URL is set before the editor
        // opens so the editor loads that file.
        Node node = (Node) type.getDeclaredConstructor().newInstance();
        node.setURL(url);
        // The editor class name is the editor hook's trimmed text content, loaded by name.
        Editor editor = EditorManager.getEditorManager()
          .openEditor(node, Class.forName(editorHook.getTextContent().trim()));
        CSSExplorer explorer = ExplorerManager.getExplorerManager().createExplorer(editor.getContext());
        System.out.println(args[1] + " is an ADF skin: opened in " + editor.getClass().getSimpleName());

        // The property inspector: shows the selection's declaration; "name: value" + Enter edits it.
        JLabel inspected = new JLabel(" ");
        JTextField edit = new JTextField();
        // A one-element array lets both lambdas share the current declaration, because captured
        // locals must be effectively final.
        FastCSSDeclaration[] declaration = new FastCSSDeclaration[1];
        Editor.setInspector(elements -> {
            // Only the first selected element is shown; an empty selection clears the panel and
            // disables editing.
            declaration[0] = elements.length > 0 ? (FastCSSDeclaration) elements[0].getData() : null;
            StringBuilder text = new StringBuilder("<html><b>" + (declaration[0] != null ? elements[0].getShortLabel() : "") + "</b>");
            if (declaration[0] != null)
                for (PropertyDecl p : declaration[0].getProperties())
                    text.append("<br>").append(p.getPropertyName()).append(": ").append(p.getValueAsString());
            inspected.setText(text + "</html>");
        });
        edit.addActionListener(e -> {
            // The limit of 2 keeps colons inside the value, so "background: url(a:b)" gives the
            // name "background" and the value "url(a:b)" after trimming.
            String[] property = edit.getText().split(":", 2);
            // Input without a colon, or with no selection, changes nothing, but the field is still
            // cleared.
            if (declaration[0] != null && property.length == 2)
                declaration[0].setProperty(property[0].trim(), property[1].trim());
            edit.setText("");
        });

        // The frame is built and shown on the event dispatch thread, and main waits until this is
        // done.
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame(resources.getString(editorHook.getAttribute("rskey")) + " - " + url.getPath());
            JPanel inspector = new JPanel(new BorderLayout());
            inspector.add(inspected, BorderLayout.CENTER);
            inspector.add(edit, BorderLayout.SOUTH);
            JSplitPane panes = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(explorer.getJTree()), inspector);
            panes.setDividerLocation(350);
            frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, panes, editor.getGUI()));
            frame.addWindowListener(new WindowAdapter() {
                // Minimizing and restoring the window are passed on as the editor being hidden and
                // shown.
                public void windowIconified(WindowEvent e) {
                    editor.editorHidden();
                }

                public void windowDeiconified(WindowEvent e) {
                    editor.editorShown();
                }

                public void windowClosing(WindowEvent e) {
                    try {
                        // A failed save is only printed, so the editor and project still close and
                        // the process exits.
                        node.save();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    editor.close();
                    project.close();
                    System.exit(0);
                }
            });
            frame.pack();
            frame.setVisible(true);
            // The editor is told it is shown only once the frame is visible.
            editor.editorShown();
        });
    }

    private static Element _child(Element parent, String name) {
        // Returns the first element with that local name at any depth under parent, in document
        // order, in the parent's namespace; item(0) gives null when there is none.
        return (Element) parent.getElementsByTagNameNS(parent.getNamespaceURI(), name).item(0);
    }

    private static Object _create(Element hook) throws ReflectiveOperationException {
        // The class name is the element's trimmed text content, and the class needs a no-argument
        // constructor.
        return Class.forName(hook.getTextContent().trim()).getDeclaredConstructor().newInstance();
    }
}
