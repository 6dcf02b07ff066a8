/*
 * Completes a report request on the nearby screen. Success shows a localized thank-you through
 * BulletinFactory and ignores the reply's contents; failure is passed to NearbyFragment.showError.
 */
package app.nearby;

import org.json.JSONObject;
import org.telegram.messenger.R;
import org.telegram.ui.Components.BulletinFactory;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;

public final class ReportCallback implements AiResultCallback {

    public final NearbyFragment owner;

    public ReportCallback(NearbyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object obj) {
        JSONObject result = (JSONObject) obj;
        NearbyFragment owner = this.owner;
        String msg = owner.strings.chinese ? "已举报，感谢反馈" : "Reported. Thank you.";
        BulletinFactory.b0(owner).R(R.raw.done, 36, msg).j();
    }

    @Override
    public final void onError2(LuckgramAiError err) {
        NearbyFragment.showError(this.owner, err);
    }
}
