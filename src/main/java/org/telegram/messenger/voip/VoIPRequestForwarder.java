/*
 * Request callback holding a NotificationCenter delegate, an account and a flag. For kind 0 it
 * treats the delegate as a VoIPService and forwards the response and error directly. For any other
 * kind it treats the delegate as a GroupCallView and posts a kind 6 VoIPTaskRunnable to the UI
 * thread, which records the response as an invite link.
 */
package org.telegram.messenger.voip;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.GroupCallView;

public final class VoIPRequestForwarder implements RequestDelegate {
    public final int kind;
    public final NotificationCenter.NotificationCenterDelegate delegate;
    public final int account;
    public final boolean flag;

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        switch (kind) {
            case 0:
                VoIPService.onCallResponse((VoIPService) this.delegate, this.account, this.flag, response, error);
                return;
            default:
                // The error is dropped here, and the account value fills the int slot that kind 6
                // reads as the link index. A non-invite response is therefore recorded as an empty
                // link at that index.
                AndroidUtilities.runOnUIThread(new VoIPTaskRunnable((GroupCallView) this.delegate, response, this.account, this.flag, 6));
                return;
        }
    }

    public VoIPRequestForwarder(NotificationCenter.NotificationCenterDelegate notificationCenterDelegate, int account, boolean flag, int kind) {
        this.kind = kind;
        this.delegate = notificationCenterDelegate;
        this.account = account;
        this.flag = flag;
    }
}
