// Stand-in for the messenger client's SpringMotion (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package animation;

public class SpringMotion {

    public Object spring;
    public void start() {}

    public SpringMotion(org.telegram.ui.Components.SlidingLayout p0, int p1, float p2) {
    }
    public void addUpdateListener(org.telegram.ui.Components.EnterUpdateListener p0) {}
    public void addEndListener(org.telegram.ui.Components.OffsetEndListener p0) {}
    public SpringMotion(org.telegram.ui.Components.SlidingLayout p0, int p1, Object p2) {
    }
}
