// Stand-in for the messenger client's ListenerDispatcher (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.events;

public class ListenerDispatcher {

    public Object listener;
}
