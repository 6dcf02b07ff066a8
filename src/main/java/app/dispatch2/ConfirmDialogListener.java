/*
 * Runs the confirmed action of a dialog on LinkAccountFragment. Kind 0 sends DELETE /v1/link with
 * an UnlinkCallback, and any other kind sends DELETE /v1/square/me with a SquareDeleteCallback.
 */
package app.dispatch2;

import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.ActionBar.AlertDialog;

import app.ai3.AiClient;
import app.bitstream.LocalizedStrings;
import app.square.SquareHelper;

public final class ConfirmDialogListener implements d2_2 {

    public final int kind;

    public final LinkAccountFragment fragment;

    public ConfirmDialogListener(LinkAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // org.telegram.ui.ActionBar.d2_2
    public final void l(AlertDialog alertDialog, int i) {
        // Each branch sets busy before sending, so the fragment's W ignores taps until a callback
        // clears it. The handle goes into pollCall so that fetchLinkStatus or onFragmentDestroy
        // can cancel the request.
        switch (this.kind) {
            case 0:
                LinkAccountFragment linkAccountFragment = this.fragment;
                linkAccountFragment.busy = true;
                linkAccountFragment.pollCall = AiClient.getInstance().runInBackground("DELETE", "/v1/link", null, new UnlinkCallback(linkAccountFragment));
                return;
            default:
                LocalizedStrings localizer = SquareHelper.getLocalizer();
                LinkAccountFragment linkAccountFragment2 = this.fragment;
                linkAccountFragment2.busy = true;
                linkAccountFragment2.a.V2.N(true);
                linkAccountFragment2.pollCall = AiClient.getInstance().runInBackground("DELETE", "/v1/square/me", null, new SquareDeleteCallback(linkAccountFragment2, localizer));
                return;
        }
    }
}
