package app.telegram.dispatch;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.LaunchActivity;

import app.square.SquareHelper;

/**
 * Follow-ups run after a screen closed, selected by kind. Kind 24: a Square post was published;
 * the screen now on top (the feed, which reloads) shows "Posted".
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        BaseFragment top = LaunchActivity.getLastFragment();
        if (top != null) {
            BulletinFactory.of(top).R(R.raw.done, 36, SquareHelper.getLocalizer().chinese ? "\u5df2\u53d1\u5e03" : "Posted").j();
        }
    }
}
