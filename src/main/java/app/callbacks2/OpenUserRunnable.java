/*
 * Opens a screen for the held user. When the holder has a parent fragment, the screen is pushed
 * onto it; otherwise it is shown as an animated sheet over LaunchActivity's last fragment. Mode 0
 * opens AccountFragment and every other mode opens ProfileActivity, each with the user id under
 * the "user_id" key. A null user, or no parent and no last fragment, makes run do nothing.
 */
package app.callbacks2;

import android.os.Bundle;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.SheetParams;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.AccountFragment;

public final class OpenUserRunnable implements Runnable {
    /**
     * 0 selects AccountFragment; any other value selects ProfileActivity.
     */
    public final int mode;
    public final ProfileHolder holder;
    public final TLRPC.User user;

    public OpenUserRunnable(ProfileHolder holder, TLRPC.User user, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.user = user;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TLRPC.User user = this.user;
                if (user != null) {
                    // The holder's parentFragment is read when run executes, not when this
                    // runnable was built, so the branch reflects the holder's state at that
                    // moment.
                    BaseFragment parentFragment = this.holder.parentFragment;
                    if (parentFragment != null) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("user_id", user.id);
                        parentFragment.presentFragment(new AccountFragment(bundle));
                        return;
                    }
                    BaseFragment lastFragment = LaunchActivity.getLastFragment();
                    // Sheet parameters are prepared before lastFragment is checked, unlike the
                    // default branch; either way the sheet is animated.
                    SheetParams sheetParams = new SheetParams();
                    sheetParams.animated = true;
                    if (lastFragment != null) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("user_id", user.id);
                        lastFragment.showAsSheet(new AccountFragment(bundle2), sheetParams);
                        return;
                    }
                    return;
                }
                return;
            default:
                TLRPC.User user2 = this.user;
                if (user2 != null) {
                    BaseFragment parentFragment2 = this.holder.parentFragment;
                    if (parentFragment2 != null) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putLong("user_id", user2.id);
                        // ProfileActivity gets a null second argument alongside the bundle.
                        parentFragment2.presentFragment(new ProfileActivity(bundle3, null));
                        return;
                    }
                    BaseFragment lastFragment2 = LaunchActivity.getLastFragment();
                    if (lastFragment2 != null) {
                        SheetParams sheetParams2 = new SheetParams();
                        sheetParams2.animated = true;
                        Bundle bundle4 = new Bundle();
                        bundle4.putLong("user_id", user2.id);
                        lastFragment2.showAsSheet(new ProfileActivity(bundle4, null), sheetParams2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
