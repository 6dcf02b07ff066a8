// Stand-in for the messenger client's EventTime (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.analytics;

public class EventTime {
}
