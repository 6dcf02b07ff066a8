/*
 * Handles the answer to DELETE /v1/link sent after the Unlink dialog. An error clears busy and is
 * shown through showError. Success wipes the luckgram_blocks preferences, cancels the nearby
 * reminder, clears cached Square state, clears busy, shows a bulletin and refetches the link
 * status.
 */
package app.dispatch2;

import org.json.JSONObject;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.R;
import org.telegram.ui.Components.BulletinFactory;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.nearby.NearbyReminders;
import app.square.SquareFeedFragment;
import app.square.SquareHelper;

public final class UnlinkCallback implements AiResultCallback {

    public final LinkAccountFragment fragment;

    public UnlinkCallback(LinkAccountFragment linkAccountFragment) {
        this.fragment = linkAccountFragment;
    }

    @Override // app.ai3.AiResultCallback
    public final void onError2(LuckgramAiError error) {
        LinkAccountFragment linkAccountFragment = this.fragment;
        linkAccountFragment.busy = false;
        LinkAccountFragment.showError(linkAccountFragment, error);
    }

    @Override // app.ai3.AiResultCallback
    public final void onResult(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // clear() followed by apply() commits the emptied preferences asynchronously.
        ApplicationLoader.applicationContext.getSharedPreferences("luckgram_blocks", 0).edit().clear().apply();
        ImageUpload.cached = null;
        NearbyReminders.cancelReminder();
        ImageUpload.cached = null;
        SquareHelper.defaultConfig = null;
        SquareHelper.squareId = null;
        SquareFeedFragment.pagesByTab.clear();
        SquareFeedFragment.clearSavedPages();
        LinkAccountFragment linkAccountFragment = this.fragment;
        linkAccountFragment.busy = false;
        BulletinFactory.b0(linkAccountFragment).R(R.raw.done, 36, linkAccountFragment.localizer.chinese ? "\u5df2\u89e3\u7ed1" : "Unlinked").j();
        // The refetch replaces pollCall and gives U the server's status after unlinking.
        linkAccountFragment.fetchLinkStatus();
    }
}
