/*
 * Runs the new-skin wizard as the New Gallery does and checks what it writes. invoke blocks until
 * the wizard's dialogs close, so _invoke answers them from a second thread. For each answer in
 * turn, that thread polls the windows every 50 ms until a showing JDialog holding a JOptionPane
 * appears, then applies the answer on the event thread. One test checks the new skin file, its
 * trinidad-skins.xml entry, the family set in trinidad-config.xml and recognition of the file. The
 * other checks that a taken skin id and an empty file name are refused.
 */
package oracle.adfdtinternal.view.rich.skins.wizard;

import static oracle.adfdtinternal.view.rich.skins.SkinTestSupport.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.adfdt.view.rich.wizard.ADFSkinWizard;
import oracle.adfdtinternal.view.rich.skins.addin.FacesSkinNode;
import oracle.ide.Context;
import oracle.ide.component.NewFilePanel;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;

import org.junit.BeforeClass;
import org.junit.Test;

public class SkinWizardTest {
    @BeforeClass
    public static void load() {
        loadExtension();
    }

    @Test
    public void okCreatesTheSkinFileAndConfiguresTheProject() throws Exception {
        // The project starts with no files, so the wizard must create the skins and config files
        // itself.
        Project project = openProject();
        // Types blue.css and presses OK. invoke returns true when a skin was made.
        assertTrue(_invoke(project, _typeFileName("blue.css"), _OK));

        File html = new File(new File(project.getURL().toURI()), "public_html");
        assertTrue(new File(html, "skins/blue.css").exists());
        String skins = Files.readString(new File(html, "WEB-INF/trinidad-skins.xml").toPath());
        // From blue.css, the id becomes blue.desktop and the family becomes blue. The skin extends
        // blafplus-rich.desktop, uses the Trinidad desktop render kit, and its sheet path is
        // relative to public_html.
        for (String entry : new String[] { "<id>blue.desktop</id>", "<family>blue</family>",
                                           "<extends>blafplus-rich.desktop</extends>",
                                           "<render-kit-id>org.apache.myfaces.trinidad.desktop</render-kit-id>",
                                           "<style-sheet-name>skins/blue.css</style-sheet-name>" })
            assertTrue(entry, skins.contains(entry));
        // The new family becomes the skin named in trinidad-config.xml.
        assertTrue(Files.readString(new File(html, "WEB-INF/trinidad-config.xml").toPath())
                   .contains("<skin-family>blue</skin-family>"));
        // The skin cache picks up the new entry, so the file is recognised right away.
        assertEquals(FacesSkinNode.class, Recognizer.recognizeURL(url(project, "public_html/skins/blue.css")));
    }

    @Test
    public void duplicateSkinIdAndEmptyFileNameAreRefused() throws Exception {
        // blue.desktop is already taken, listed with another sheet, so the id derived from
        // blue.css clashes with it.
        Project project = openProject("public_html/WEB-INF/trinidad-skins.xml", skinsXml("blue.desktop", "skins/x.css"));
        String[] message = new String[1];
        // Answers in order: type blue.css and press OK, keep the error message and close its box,
        // type an empty name and press OK, then cancel the next dialog. invoke must return false.
        assertFalse(_invoke(project, _typeFileName("blue.css"), _OK,
                            d -> { message[0] = (String) _pane(d).getMessage(); _pane(d).setValue(JOptionPane.OK_OPTION); },
                            _typeFileName(""), _OK,
                            d -> _pane(d).setValue(JOptionPane.CANCEL_OPTION)));
        assertEquals("A unique Skin ID is required.", message[0]);
        // No skin file is written for a refused id.
        assertFalse(new File(new File(project.getURL().toURI()), "public_html/skins/blue.css").exists());
    }

    /** Invokes the wizard as the New Gallery does, answering its dialogs in turn on the event thread. */
    @SafeVarargs
    private static boolean _invoke(Project project, Consumer<JDialog>... answers) throws Exception {
        // Each answer waits for its own dialog. dialog is a one-slot array so that the
        // event-thread lambda can set it.
        Thread answerer = new Thread(() -> {
            try {
                for (Consumer<JDialog> answer : answers) {
                    JDialog[] dialog = new JDialog[1];
                    // Polls every 50 ms, reading the window list on the event thread each time.
                    while (dialog[0] == null) {
                        Thread.sleep(50);
                        SwingUtilities.invokeAndWait(() -> {
                            for (Window w : Window.getWindows())
                                if (w instanceof JDialog && w.isShowing() && _pane((JDialog) w) != null)
                                    dialog[0] = (JDialog) w;
                        });
                    }
                    SwingUtilities.invokeAndWait(() -> answer.accept(dialog[0]));
                }
            } catch (Exception e) {
                // Checked exceptions from sleep and invokeAndWait are rethrown unchecked, which
                // ends the answering thread.
                throw new IllegalStateException(e);
            }
        });
        // As a daemon, an answerer that is still polling does not keep the JVM alive.
        answerer.setDaemon(true);
        answerer.start();
        boolean made = new ADFSkinWizard().invoke(new Context(null, project));
        // Waits at most five seconds for the answerer to finish its list.
        answerer.join(5000);
        return made;
    }

    /**
     * setText alone fires no key events, so each key listener of the field is also sent a typed
     * key by hand.
     */
    private static Consumer<JDialog> _typeFileName(String name) {
        return d -> {
            JTextField field = find(d, NewFilePanel.class).getFileField();
            field.setText(name);
            for (KeyListener listener : field.getKeyListeners())
                listener.keyTyped(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'x'));
        };
    }

    /**
     * Only the dialog's content pane is searched.
     */
    private static JOptionPane _pane(JDialog dialog) {
        return find(dialog.getContentPane(), JOptionPane.class);
    }

    /**
     * Setting the pane's value to OK closes a dialog made from a JOptionPane.
     */
    private static final Consumer<JDialog> _OK = d -> _pane(d).setValue(JOptionPane.OK_OPTION);
}
