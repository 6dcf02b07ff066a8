// Stand-in for the messenger client's LineResult (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package vision;

public class LineResult {

    public vision.LineGeometry geometry;
    public String language;
    public String text;
}
