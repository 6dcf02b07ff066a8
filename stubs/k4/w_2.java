// Stand-in for the messenger client's w_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package k4;

public class w_2 {

    public w_2(k4.v_2 p0, String p1, String p2, boolean p3) {
    }
    public k4.m_2 descriptor;
    public final java.util.ArrayList<Object> memberRoutes = new java.util.ArrayList<>();

    public void i(k4.m_2 p0) {
        descriptor = p0;
    }

    /** Replaces the member routes of this (group) route. */
    public void n(java.util.Collection routes) {
        memberRoutes.clear();
        if (routes != null) {
            memberRoutes.addAll(routes);
        }
    }
}
