/*
 * Runs one of three deferred actions on a ProFragment, chosen by kind. Kind 0 uses up one payment
 * check and reloads the plans with a kind-2 task as the follow-up. Kind 1 shows the limit dialog
 * for the Pro community. Any other kind checks whether Pro became active, and then reports it,
 * schedules refreshTask after three seconds, or refreshes the list and stops.
 */
package app.dispatch2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.Components.BulletinFactory;

import accounts.AccountUtils;
import app.pro.ProStatusCache;
import app.community.ProState;

public final class LinkFragmentTask implements Runnable {

    public final int kind;

    public final ProFragment fragment;

    public LinkFragmentTask(ProFragment proFragment, int i) {
        this.kind = i;
        this.fragment = proFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProFragment proFragment = this.fragment;
                int i = proFragment.paymentChecks;
                // With no checks left, kind 0 does nothing, so the reload loop stops.
                if (i > 0) {
                    proFragment.paymentChecks = i - 1;
                    proFragment.loadPlans(new LinkFragmentTask(proFragment, 2));
                }
                return;
            case 1:
                ProFragment proFragment2 = this.fragment;
                AccountUtils.showLimitDialog(ProState.strings.chinese
                        ? "Pro \u793e\u7fa4\u662f Luckgram Pro \u4e13\u4eab\uff0c\u8ba2\u9605\u540e\u5373\u53ef\u52a0\u5165"
                        : "The Pro community is for Luckgram Pro members. Subscribe to join", proFragment2);
                return;
            default:
                ProFragment proFragment3 = this.fragment;
                String expiresAt = proFragment3.plan.proExpiresAt;
                // A non-null expiry that differs from pendingUrl counts as activation. A null
                // expiry means Pro is not active yet.
                if (expiresAt != null && !expiresAt.equals(proFragment3.pendingUrl)) {
                    // Zeroing paymentChecks keeps a later kind-0 run from reloading again.
                    proFragment3.paymentChecks = 0;
                    proFragment3.refreshList();
                    ProStatusCache.getInstance().refresh();
                    BulletinFactory.b0(proFragment3).R(
                            R.raw.contact_check, 36,
                            proFragment3.strings.chinese ? "Luckgram Pro \u5df2\u751f\u6548" : "Luckgram Pro is active"
                    ).j();
                    return;
                }
                int i2 = proFragment3.paymentChecks;
                if (i2 > 0) {
                    AndroidUtilities.runOnUIThread(proFragment3.refreshTask, 3000L);
                    return;
                } else {
                    proFragment3.refreshList();
                    return;
                }
        }
    }
}
