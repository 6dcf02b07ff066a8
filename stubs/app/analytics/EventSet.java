// Stand-in for the messenger client's EventSet (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.analytics;

public class EventSet {
    public final Object[] args;

    public EventSet(Object... args) {
        this.args = args;
    }
}
