// Stand-in for the messenger client's AnalyticsCollector (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.analytics;

public class AnalyticsCollector {

    public app.analytics.EventTime currentEventTime() { return null; }

    public void sendEvent(app.analytics.EventTime p0, int p1, app.analytics.AnalyticsEvent p2) {}
}
