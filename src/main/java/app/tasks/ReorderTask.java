package app.tasks;

import app.insets.StateAnimator;
import app.insets.VisibilityState;

/**
 * Merged runnable; {@code kind} picks the role. 13: the end of a StateAnimator's animating state,
 * which settles it as fully hidden or fully visible and tells its listener.
 */
public final class ReorderTask implements Runnable {
    public final Object target;
    public final int kind;

    public ReorderTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            StateAnimator animator = (StateAnimator) target;
            if (animator.state == VisibilityState.STATE_ANIMATING_TO_FULLY_HIDDEN) {
                animator.setState(VisibilityState.STATE_FULLY_HIDDEN, true);
            } else if (animator.state == VisibilityState.STATE_ANIMATING_TO_FULLY_VISIBLE) {
                animator.setState(VisibilityState.STATE_FULLY_VISIBLE, true);
            }
        }
    }
}
