// Stand-in for the media router library's global router (outside code, short name k4.e_2): the
// selected route (d), the pending dynamic-group controller (y) with its provider record (x), and the
// controller of the selected route (e).
package k4;

import java.util.Collection;

public class e_2 {
    public p_2 y;
    public Pending x;
    public w_2 d;
    public p_2 e;

    /** The provider record a pending controller came from (a: the provider). */
    public static class Pending {
        public v_2 a;
    }

    /** A route's unique id: the provider's id joined with the route's own id. */
    public String b(v_2 provider, String id) {
        return provider + ":" + id;
    }

    /** Selects the route with the given controller; reason 3 is a dynamic group change. */
    public static void h(e_2 router, w_2 route, p_2 controller, int reason, Pending pending, Collection routes) {
        router.d = route;
        router.e = controller;
        route.n(routes);
    }

    /** Updates the route from its new descriptor. */
    public void n(w_2 route, m_2 descriptor) {
        route.i(descriptor);
    }
}
