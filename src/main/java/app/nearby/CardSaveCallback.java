/*
 * Handles the reply to saving or renewing the user's nearby card. A successful reply is parsed
 * into a ProfileVisibility, and NearbyReminders stores its expiry and sets the alarm. After that
 * the rows are rebuilt and a new nearby search starts; the renew flag only decides whether a
 * renewal message appears. Both paths clear the updating flag. A not_linked error triggers at most
 * one relink attempt, guarded by the refreshing flag.
 */
package app.nearby;

import org.json.JSONObject;
import org.telegram.messenger.R;
import org.telegram.ui.Components.BulletinFactory;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.bitstream.LocalizedStrings;
import app.dispatch2.LinkManager;

public final class CardSaveCallback implements AiResultCallback {

    public final NearbyFragment owner;
    public final boolean renew;

    public CardSaveCallback(NearbyFragment owner, boolean renew) {
        this.owner = owner;
        this.renew = renew;
    }

    @Override
    public final void onResult(Object obj) {
        JSONObject result = (JSONObject) obj;
        NearbyFragment owner = this.owner;
        boolean renew = this.renew;
        owner.updating = false;
        LocalizedStrings L = owner.strings;
        // A reply without the visible key gets visible set to true, so only an explicit false
        // marks the card as hidden.
        if (!result.has("visible")) {
            try {
                result.put("visible", true);
            } catch (Exception exc) {
            }
        }
        ProfileVisibility card = ProfileHelper.parseVisibility(result);
        NearbyReminders.saveExpiry(NearbyFragment.getAccount(owner), card);
        if (!card.visible) {
            String msg = L.chinese ? "你的名片被举报，正在审核，暂时不会出现在附近的人里" : "Your card was reported and is under review. It won't appear nearby for now.";
            BulletinFactory.b0(owner).t(msg, null).j();
        } else if (renew) {
            String word = L.chinese ? "已续期 24 小时" : "Renewed for 24 hours";
            BulletinFactory.b0(owner).R(R.raw.done, 36, word).j();
        }
        owner.updateRows();
        owner.searchNearby();
    }

    @Override
    public final void onError2(LuckgramAiError err) {
        NearbyFragment owner = this.owner;
        owner.updating = false;
        NearbyReminders.cancelOnUnlinked(err);
        if ("not_linked".equals(err.code)) {
            LinkManager.linked = null;
            // If refreshing is already set, this not_linked came from the retry itself. The
            // feature is then switched off instead of looping through checkIntroAndLoad again.
            if (owner.refreshing) {
                owner.nearbyEnabled = Boolean.FALSE;
                owner.updateRows();
            } else {
                owner.refreshing = true;
                owner.checkIntroAndLoad();
            }
        } else {
            NearbyFragment.showError(owner, err);
            owner.updateRows();
        }
    }
}
