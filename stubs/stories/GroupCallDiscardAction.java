// Stand-in for the messenger client's GroupCallDiscardAction (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class GroupCallDiscardAction implements org.telegram.tgnet.RequestDelegate {

    public GroupCallDiscardAction(Object p0, int p1) {
    }

    @Override
    public void run(org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
    }
}
