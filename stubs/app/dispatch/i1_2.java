// Stand-in for the media player library (outside code, renamed and shortened in the commit): an event forwarder
// whose source (b) hands events to its listener (h).
package app.dispatch;

import p2.f0_2;

public class i1_2 {
    public final Source b = new Source();

    public static class Source {
        public Listener h;
    }

    public interface Listener {
        void b(Integer windowIndex, f0_2 periodId, int state);
    }
}
