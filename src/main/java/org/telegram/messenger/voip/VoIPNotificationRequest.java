/*
 * Network-request callback bound to one account that routes each response by its kind code. Kinds
 * 0 and 1 pass the response and error to the group-call or pre-notification handlers on the
 * calling thread. Kind 3 feeds a TL_updates response into that account's MessagesController. The
 * remaining kinds post AccountResponseRunnable or ActionRunnable to the UI thread through
 * AndroidUtilities.runOnUIThread. Those UI-thread kinds, and kind 3, never read the error.
 */
package org.telegram.messenger.voip;

import java.util.regex.Pattern;

import app.dispatch2.ActionRunnable;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.AccountResponseRunnable;
import org.telegram.ui.LaunchActivity;

public final class VoIPNotificationRequest implements RequestDelegate {
    public final int kind;
    public final int account;

    @Override
    public final void run(TLObject response, TLRPC.TL_error error) {
        int kind = this.kind;
        int account = this.account;
        switch (kind) {
            case 0:
                VoIPGroupNotification.onGroupCallResponse(account, response, error);
                return;
            case 1:
                VoIPPreNotificationService.onRequestResponse(account, response, error);
                return;
            case 2:
                AndroidUtilities.runOnUIThread(new AccountResponseRunnable(account, response));
                return;
            case 3:
                // Kind 3 acts only on a TL_updates response. Any other response is ignored,
                // including a null one that comes with an error.
                if (response instanceof TLRPC.TL_updates) {
                    TLRPC.TL_updates updates = (TLRPC.TL_updates) response;
                    MessagesController instance = MessagesController.getInstance(account);
                    instance.processUpdates(updates, false);
                    return;
                }
                return;
            case 4:
                // reading the field makes sure LaunchActivity is initialized
                Pattern pattern = LaunchActivity.linkPattern;
                // Kinds 4 and 5 differ only in the trailing code handed to AccountResponseRunnable
                // (1 or 2). Kind 2 uses the two-argument constructor instead.
                AndroidUtilities.runOnUIThread(new AccountResponseRunnable(account, response, 1));
                return;
            case 5:
                Pattern pattern2 = LaunchActivity.linkPattern;
                AndroidUtilities.runOnUIThread(new AccountResponseRunnable(account, response, 2));
                return;
            default:
                // Every kind outside 0 to 5 lands here and ignores both response and error,
                // posting only the account with a fixed code.
                AndroidUtilities.runOnUIThread(new ActionRunnable(account, 14));
                return;
        }
    }

    public VoIPNotificationRequest(int account, int kind) {
        this.kind = kind;
        this.account = account;
    }
}
