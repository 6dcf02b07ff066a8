/*
 * A dialog button listener whose actionId chooses its behaviour. Id 0 records acceptance of the
 * policy and then runs the callback if there is one. Any other id only runs the callback.
 */
package app.onboarding;

import app.ai3.LuckgramSettings;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;

public final class PrivacyAcceptListener implements d2_2 {
    public final int actionId;
    public final Runnable callback;

    public PrivacyAcceptListener(int actionId, Runnable callback) {
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override
    public final void l(AlertDialog alertDialog, int which) {
        switch (actionId) {
            case 0:
                LuckgramSettings.putBoolean2("privacy_policy_accepted", true);
                // The time of acceptance is stored as epoch milliseconds written as a decimal
                // string.
                LuckgramSettings.putString2("privacy_policy_accepted_at", String.valueOf(System.currentTimeMillis()));
                // This saves the value read from the remote key app.privacy_version, so the
                // acceptance is linked to that version.
                LuckgramSettings.putString2("privacy_policy_version", String.valueOf(LuckgramSettings.getRemoteLong(0L, "app.privacy_version")));
                Runnable callback = this.callback;
                if (callback != null) {
                    callback.run();
                    return;
                }
                return;
            default:
                // Other ids need a non-null callback, because it is run without a null check.
                this.callback.run();
                return;
        }
    }
}
