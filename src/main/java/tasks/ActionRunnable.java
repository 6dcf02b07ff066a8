package tasks;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.LaunchActivity;

import app.square.PostSubmitCallback;
import app.square.SquareHelper;

/**
 * Follow-ups run after a screen closed, selected by kind. Kind 27: the Square profile was saved;
 * the screen now on top shows "Saved" and the action waiting for the profile (if any) runs.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        PostSubmitCallback callback = (PostSubmitCallback) target;
        BaseFragment top = LaunchActivity.getLastFragment();
        if (top != null) {
            BulletinFactory.of(top).R(R.raw.done, 36, SquareHelper.getLocalizer().chinese ? "\u5df2\u4fdd\u5b58" : "Saved").j();
        }
        Runnable onSaved = callback.owner.onSaved;
        if (onSaved != null) {
            onSaved.run();
        }
    }
}
