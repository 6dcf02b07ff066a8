// Stand-in for the media player library (outside code, renamed and shortened in the commit): the session player wrapper (short name k1_2).
package h4;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class k1_2 {
    public WeakReference<e0_2> a = new WeakReference<>(null);
    public Groups d = new Groups();
    public j1_2 i;

    public static class Groups {
        public final HashMap<Object, w1.l1_2> n = new HashMap<>();
    }
}
