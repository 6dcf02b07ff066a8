// Stand-in for the messenger client's GroupCallRequestHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.telegram.dispatch;

public class GroupCallRequestHandler implements org.telegram.tgnet.RequestDelegate {

    public GroupCallRequestHandler(int p0, Object p1, Object p2) {
    }

    @Override
    public void run(org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
    }
}
