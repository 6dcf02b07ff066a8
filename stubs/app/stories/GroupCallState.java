// Stand-in for the messenger client's GroupCallState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class GroupCallState {

    public org.telegram.tgnet.TLRPC.Peer peer;

    public org.telegram.tgnet.TLRPC.Peer getPeer() {
        return peer;
    }
    public int currentAccount;
    public final java.util.HashSet<String> pendingIds = new java.util.HashSet<>();

    public app.stories.GroupCallState callState;
}
