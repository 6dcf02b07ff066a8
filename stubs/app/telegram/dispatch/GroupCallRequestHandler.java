// Stand-in for the messenger client's GroupCallRequestHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.telegram.dispatch;

public class GroupCallRequestHandler {

    public GroupCallRequestHandler(int p0, Object p1, Object p2) {
    }
}
