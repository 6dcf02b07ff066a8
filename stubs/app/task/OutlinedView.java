// Stand-in for the messenger client's OutlinedView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.task;

public class OutlinedView {

    public static float outlineWidth;
    public void setOutlineWidth(float p0) {}
}
