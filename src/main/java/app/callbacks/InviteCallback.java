package app.callbacks;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.c5_2;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.community.ProState;
import app.dispatch2.ProFragment;

/**
 * Answer of a Pro request; kind picks it. Kind 25: the Pro community invite
 * (POST /v1/pro/community/invite). The invite link ("url") is opened; "not_pro" runs the fallback
 * (the "Pro only" dialog), any other error shows a bulletin. The request slot in ProState is freed
 * either way.
 */
public final class InviteCallback implements AiResultCallback {
    public final ProFragment fragment;
    public final Runnable fallback;
    public final boolean flag;
    public final int kind;

    public InviteCallback(ProFragment fragment, Runnable fallback, boolean flag, int kind) {
        this.fragment = fragment;
        this.fallback = fallback;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        AndroidUtilities.runOnUIThread(() -> {
            ProState.inviteRequest = null;
            JSONObject json = result instanceof JSONObject ? (JSONObject) result : new JSONObject();
            String url = json.optString("url", json.optString("invite_link", ""));
            if (!url.isEmpty()) {
                c5_2.p0(fragment, url, false, false);
            }
        });
    }

    @Override
    public void onError2(LuckgramAiError error) {
        AndroidUtilities.runOnUIThread(() -> {
            ProState.inviteRequest = null;
            if (error != null && "not_pro".equals(error.code)) {
                fallback.run();
                return;
            }
            if (fragment.getParentActivity() != null) {
                BulletinFactory.b0(fragment).t(fragment.strings.billingError(error == null ? null : error.code), null).j();
            }
        });
    }
}
