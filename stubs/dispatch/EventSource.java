// Stand-in for the messenger client's EventSource (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package dispatch;

public class EventSource {
    public int windowIndex;
    public Object periodId;
}
