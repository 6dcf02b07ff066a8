// Stand-in for a support library ViewCompat internal (outside code, short name q0.i0_2): its
// static view-tag map, which the commit reads before setting an insets listener.
package q0;

import java.util.WeakHashMap;

public final class i0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    /** Lets view apply insets itself; the stand-in's views take none, so insets come back whole. */
    public static k1_2 g(android.view.View view, k1_2 insets) {
        return insets;
    }
}
