// Stand-in for the messenger client's Checks (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.base;

public class Checks {

    public static void checkNotNull(app.session.SessionResult p0, String p1) {}
}
