/* Stand-in for JDeveloper's oracle.jdeveloper.webapp.designer.PageThumbnail. */
package oracle.jdeveloper.webapp.designer;

public class PageThumbnail {
    /** Told when the pictures are made. */
    public interface ThumbnailCallback {
        void done();
    }
}
