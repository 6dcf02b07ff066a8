// Stand-in for the messenger client's b0_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.fragment.app;

public class b0_2 {

    /** Pending permission requests, oldest first. */
    public final java.util.ArrayDeque<y_2> C = new java.util.ArrayDeque<>();
    /** The fragment store (h: the fragment with the given id, or null). */
    public final Store c = new Store();

    public static class Store {
        public final java.util.HashMap<String, o_2> fragments = new java.util.HashMap<>();

        public o_2 h(String who) {
            return fragments.get(who);
        }
    }
}
