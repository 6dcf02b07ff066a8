// Stand-in for the media player library (outside code, renamed in the commit): an analytics event time.
package media.analytics;

public class Event {
    public final Object periodId;

    public Event(Object periodId) {
        this.periodId = periodId;
    }
}
