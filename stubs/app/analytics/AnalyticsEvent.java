// Stand-in for the messenger client's AnalyticsEvent (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.analytics;

public class AnalyticsEvent {

    public AnalyticsEvent(app.analytics.EventTime p0, String p1, int p2) {
    }

    public AnalyticsEvent(app.analytics.EventTime p0, int p1) {
    }
}
