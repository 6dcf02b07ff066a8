package app.animation;

import android.animation.ValueAnimator;

import app.onboarding.ChatMessage;

/**
 * Animator update listener; kind picks the target. Kind 3: the onboarding progress bar follows
 * the animated fraction.
 */
public final class KeyCallback implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public KeyCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 3: {
                ChatMessage bar = (ChatMessage) target;
                bar.progress = (Float) animator.getAnimatedValue();
                bar.invalidate();
                return;
            }
            default:
                return;
        }
    }
}
