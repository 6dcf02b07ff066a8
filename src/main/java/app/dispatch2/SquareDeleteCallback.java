/*
 * Handles the answer to DELETE /v1/square/me sent by ConfirmDialogListener. Both outcomes clear
 * busy and redraw the fragment's rows, and an error goes to SquareHelper.handleError. Success
 * drops the cached Square state, sets SquareFeedFragment.refreshPending, and shows a bulletin in
 * the language captured when the dialog was confirmed.
 */
package app.dispatch2;

import org.json.JSONObject;
import org.telegram.messenger.R;
import org.telegram.ui.Components.BulletinFactory;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.bitstream.LocalizedStrings;
import app.square.SquareFeedFragment;
import app.square.SquareHelper;

public final class SquareDeleteCallback implements AiResultCallback {

    public final LinkAccountFragment fragment;

    public final LocalizedStrings localizer;

    public SquareDeleteCallback(LinkAccountFragment linkAccountFragment, LocalizedStrings localizedStrings) {
        this.fragment = linkAccountFragment;
        this.localizer = localizedStrings;
    }

    @Override // app.ai3.AiResultCallback
    public final void onError2(LuckgramAiError error) {
        LinkAccountFragment linkAccountFragment = this.fragment;
        linkAccountFragment.busy = false;
        linkAccountFragment.a.V2.N(true);
        SquareHelper.handleError(linkAccountFragment, error);
    }

    @Override // app.ai3.AiResultCallback
    public final void onResult(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        LinkAccountFragment linkAccountFragment = this.fragment;
        linkAccountFragment.busy = false;
        // The static caches and saved feed pages are cleared, so nothing loaded before the
        // deletion is reused.
        ImageUpload.cached = null;
        SquareHelper.defaultConfig = null;
        SquareHelper.squareId = null;
        SquareFeedFragment.pagesByTab.clear();
        SquareFeedFragment.clearSavedPages();
        SquareFeedFragment.refreshPending = true;
        linkAccountFragment.a.V2.N(true);
        BulletinFactory.b0(linkAccountFragment).R(R.raw.done, 36, localizer.chinese ? "\u4f60\u7684\u5e7f\u573a\u6570\u636e\u5df2\u5220\u9664" : "Your Square data has been deleted").j();
    }
}
