// Stand-in for the messenger client's answer handler of a star gift offer (outside code): ends
// the progress and closes the dialog.
package org.telegram.ui;

public class ResolveOfferCallback implements org.telegram.messenger.Utilities.Callback2<org.telegram.tgnet.TLObject, org.telegram.tgnet.TLRPC.TL_error> {
    public final int account;
    public final org.telegram.ui.ActionBar.BaseFragment fragment;
    public final progress.ProgressHandle progress;
    public final org.telegram.ui.ActionBar.AlertDialog dialog;

    public ResolveOfferCallback(int account, org.telegram.ui.ActionBar.BaseFragment fragment, progress.ProgressHandle progress, org.telegram.ui.ActionBar.AlertDialog dialog) {
        this.account = account;
        this.fragment = fragment;
        this.progress = progress;
        this.dialog = dialog;
    }

    @Override
    public void run(org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
        org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }
}
