// Stand-in for the messenger client's group call state (outside code, renamed in the commit as
// app.media.GroupCallState): its account and the native call instance.
package app.media;

import org.telegram.messenger.voip.NativeInstance;

public class GroupCallState {
    public int currentAccount;
    public NativeInstance callInstance;
}
