/*
 * Decides whether a URL names a skin style sheet, returning FacesSkinNode.class if it does and
 * null otherwise. It first asks the active project's skins file, then the per-project cache kept
 * by SkinEditorAddin. Only when neither of those projects covers the URL does it scan the file's
 * text for the af| signature.
 */
package oracle.adfdtinternal.view.rich.skins.addin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.jsp.taglibraries.trinidad.skins.TrinidadSkinsNode;

public class SkinFileRecognizer extends Recognizer {
    
    /**
     * @see Recognizer#recognize(URL)
     *
     * Return the skin node class if the URL is a skin file, otherwise null.
     */
    public Class<? extends Node> recognize(URL url) {
        
        Project actProj = Ide.getActiveProject();
        if (actProj != null) {
            URL actProjHtmlUrl = J2eeSettings.getInstance(actProj).getHtmlRootDirectory();
            // When the URL lies under the active project's HTML root and that project has a skins
            // node, that node's answer is final; otherwise the checks below run.
            if (URLFileSystem.isBaseURLFor(actProjHtmlUrl, url)) {
                TrinidadSkinsNode skinsNode = TrinidadSkinsNode.findSkinsNode(actProj);
                if (skinsNode != null) {

                    // The path is made relative to the HTML root; for example, a root of .../web/
                    // and a file at .../web/skins/my.css give skins/my.css.
                    String relativeFileName = URLFileSystem.toRelativeSpec(url, actProjHtmlUrl);

                    if (skinsNode.isSkinFileExist(actProj, relativeFileName)) {
                        return FacesSkinNode.class;
                    } else {
                        return null;
                    }
                }
            }
        }

        Collection<URL> cachedUrls = SkinEditorAddin.getSkinCache().keySet();
        Iterator<URL> urlIterator = cachedUrls.iterator();
        while (urlIterator.hasNext()) {
            URL projUrl = urlIterator.next();

            // The first cached project whose HTML root contains the URL decides, by whether the
            // URL equals one of its cached style sheet URLs; projects whose file no longer exists
            // are skipped.
            if (URLFileSystem.exists(projUrl)) {
                Project proj = (Project) NodeFactory.find(projUrl);

                URL htmlUrl = J2eeSettings.getInstance(proj).getHtmlRootDirectory();
                if (URLFileSystem.isBaseURLFor(htmlUrl, url)) {
                    Map<String, URL> urlMap = SkinEditorAddin.getSkinCache().get(projUrl);
                    if (urlMap.values().contains(url)) {
                        return FacesSkinNode.class;
                    }
                    else {
                        return null;
                    }
                }
            }
        }
        if (isSkinFile(url)) {
            return FacesSkinNode.class;
        }
        return null;
    }

    public boolean isSkinFile(URL url) {
        boolean isSkinFile = false;

        try {
            // Query the head of the file and see if it contains the Skin signature
            InputStream stream = url.openStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            
            String line = reader.readLine();
            int linesRead = 0;
        
 
            // The first line is checked while linesRead is still 0, so at most 500 lines are read
            // before giving up.
            while (line != null && linesRead < 500) {
                // Look for the skins signature of af|
                if (line.contains(_PATTERN)) {
                    isSkinFile = true;
                    break;
                }
                line = reader.readLine();
                linesRead++;
            }

            stream.close();
            
        } catch (Exception ex) {
            // Eat the exception and return false. This means that the File isn't readable.
        }
        
        return isSkinFile;
    }
    
    /**
     * Signature that marks a file as a skin file.
     */
    private static final String _PATTERN = "af|";
    
}
