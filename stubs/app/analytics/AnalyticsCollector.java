// Stand-in for the messenger client's AnalyticsCollector (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.analytics;

public class AnalyticsCollector {

    public app.analytics.EventTime currentEventTime() { return null; }

    public void sendEvent(app.analytics.EventTime p0, int p1, app.analytics.AnalyticsEvent p2) {}

    public final Listeners listeners = new Listeners();

    /** The listener set: queued events are handed on by flush(). */
    public static class Listeners {
        public final java.util.ArrayDeque<Runnable> queued = new java.util.ArrayDeque<>();

        public void flush() {
            Runnable r;
            while ((r = queued.poll()) != null) {
                r.run();
            }
        }
    }
}
