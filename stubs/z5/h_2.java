// Stand-in for the Cast library's RemoteMediaClient (renamed library code, outside; short name
// z5.h_2): p adds a listener, w says whether a media session is loaded; t and x stand for its
// static helpers (no device here: nothing is sent).
package z5;

import java.util.ArrayList;

public class h_2 {
    public final ArrayList<Object> listeners = new ArrayList<>();
    public boolean hasMediaSession;

    public void p(Object listener) {
        listeners.add(listener);
    }

    public boolean w() {
        return hasMediaSession;
    }

    public static void t() {
    }

    public static void x(Object request) {
    }
}
