// Stand-in for the messenger client's Session (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.session;

public class Session {

    public void invoke(Object p0, app.session.MediaItem p1) {}
    public Object snapshot() { return null; }
}
