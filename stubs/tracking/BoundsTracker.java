// Stand-in for the messenger client's BoundsTracker (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package tracking;

public class BoundsTracker {

    public void moveTo(float p0, float p1) {}
}
