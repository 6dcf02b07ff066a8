/*
 * Holds the current VisibilityState. Each change cancels any pending finishRunnable and, for the
 * two animating states, schedules it again after animationDuration; the listener is called only
 * when fake is true.
 */
package app.insets;

import app.callbacks.AddKeywordClickListener;
import app.tasks.ReorderTask;

import org.telegram.messenger.AndroidUtilities;

public final class StateAnimator {

    public VisibilityState state = VisibilityState.STATE_FULLY_HIDDEN;
    public final AddKeywordClickListener listener;
    public final ReorderTask finishRunnable = new ReorderTask(this, 13);
    /**
     * 250 ms times 1.1 times the system animator scale: 275 ms at scale 1, and 137 ms at scale 0.5
     * after truncation.
     */
    public final long animationDuration = (long) (AndroidUtilities.getAnimatorDurationScale() * 250.0f * 1.1f);

    public StateAnimator(AddKeywordClickListener listener) {
        this.listener = listener;
    }

    public final void setState(VisibilityState newState, boolean fake) {
        if (state != newState) {
            AndroidUtilities.cancelRunOnUIThread(finishRunnable);
            state = newState;
            if (fake) {
                listener.run(newState);
            }

            // Animating states get finishRunnable posted for the end of the animation.
            if (newState == VisibilityState.STATE_ANIMATING_TO_FULLY_HIDDEN || newState == VisibilityState.STATE_ANIMATING_TO_FULLY_VISIBLE) {
                AndroidUtilities.runOnUIThread(finishRunnable, animationDuration);
            }
        }
    }
}
