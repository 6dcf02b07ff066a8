/*
 * Runnable that performs one step of the pull-to-refresh animations, chosen by kind: 0 resets and
 * hides the spinner, 1 only hides it, and 2 fades the message pill up and out, then queues kind 3
 * as its end action. Kind 3, like any other kind, hides the pill. Each step reads the owner's
 * views when it runs.
 */
package app.square;

import android.os.SystemClock;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.ps;

/** Animation steps of the pull-to-refresh layout, selected by {@code kind}. */
public final class AnimationTask implements Runnable {
    public final int kind;
    public final PullToRefreshLayout owner;

    public AnimationTask(PullToRefreshLayout owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0 -> {
                PullSpinnerView s = owner.spinnerView;
                // Stop the rotation so the next pull starts fresh.
                if (s.spinning) {
                    s.spinning = false;
                    s.startTime = SystemClock.uptimeMillis();
                    s.invalidate();
                }
                s.setVisibility(View.INVISIBLE);
                // Scale goes back to 1 because the shrinking exit in showToast leaves it at 0, and
                // the next pull needs the full size.
                s.setScaleX(1f);
                s.setScaleY(1f);
            }
            case 1 -> owner.spinnerView.setVisibility(View.INVISIBLE);
            case 2 -> {
                View tv = owner.textView;
                // Cancelling first drops any running pill animation, so the fade starts from the
                // current alpha and position.
                tv.animate().cancel();
                tv.animate().alpha(0f).translationY(-AndroidUtilities.dp(8))
                        .setStartDelay(0).setDuration(220)
                        .setInterpolator(ps.g)
                        .withEndAction(new AnimationTask(owner, 3)).start();
            }
            default -> owner.textView.setVisibility(View.INVISIBLE);
        }
    }
}
