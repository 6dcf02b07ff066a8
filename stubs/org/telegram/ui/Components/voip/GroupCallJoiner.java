// Stand-in for a messenger client class (outside code, joins a group call by link): only what the commit's merged
// UiTask uses.
package org.telegram.ui.Components.voip;

public class GroupCallJoiner {
    public static void join(android.app.Activity activity, int account, org.telegram.tgnet.TLRPC.InputGroupCall call, boolean muted, Object a, Object b) {
    }
}
