// Stand-in for the messenger client's LineGeometry (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package vision;

public class LineGeometry {

    public float angle;
}
