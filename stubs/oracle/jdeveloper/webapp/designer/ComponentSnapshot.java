/* Stand-in for JDeveloper's oracle.jdeveloper.webapp.designer.ComponentSnapshot: the renderer.
   It does not render: it gives one blank picture for each element the filter accepts. */
package oracle.jdeveloper.webapp.designer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import javax.swing.SwingUtilities;

import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

public class ComponentSnapshot {
    public static Future<List<Image>> getSnapshots(XmlContext context, NodeFilter filter,
                                                   PageThumbnail.ThumbnailCallback callback) {
        DesignTimeEngine.getInstance().getDesignTimeWebApp();
        Document document = context.getDocument();
        NodeIterator it = ((DocumentTraversal) document).createNodeIterator(document, NodeFilter.SHOW_ELEMENT,
                                                                            filter, false);
        List<Image> images = new ArrayList<>();
        for (Node n = it.nextNode(); n != null; n = it.nextNode()) {
            // This stub draws no component: each element the filter accepts gets a blank 120 by 30
            // box with a grey border, while JDeveloper's designer renders the element itself.
            BufferedImage image = new BufferedImage(_WIDTH, _HEIGHT, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, _WIDTH, _HEIGHT);
            g.setColor(Color.LIGHT_GRAY);
            g.drawRect(0, 0, _WIDTH - 1, _HEIGHT - 1);
            g.dispose();
            images.add(image);
        }
        SwingUtilities.invokeLater(callback::done);
        return CompletableFuture.completedFuture(images);
    }

    private static final int _WIDTH = 120;
    private static final int _HEIGHT = 30;
}
