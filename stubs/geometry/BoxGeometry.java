// Stand-in for the messenger client's BoxGeometry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package geometry;

public class BoxGeometry {

    public static java.util.List toCornerPoints(vision.LineGeometry p0) { return null; }
    public static android.graphics.Rect boundingRect(java.util.List p0) { return null; }
}
