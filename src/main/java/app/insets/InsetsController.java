/*
 * Keeps the bottom inset of one anchor view in step with window insets and with a manually set
 * bottom inset, animating the change. applyInsetsAnimated passes insets through adjustInsets,
 * stores them in lastInsets and sets the visibility state from the mask-8 inset. It then works out
 * navBarInset from animationType and either restarts animator with new targets for the three value
 * animators or sets those values at once. During system inset animations, WindowInsetsHandler
 * calls the InsetsAnimationTarget methods. pendingAnimations counts these animations,
 * onInsetsChanged updates imeHeight per frame, and the bottom getters take the max with imeHeight
 * until the count returns to zero.
 */
package app.insets;

import app.callbacks.AddKeywordClickListener;

import android.view.View;

import app.colorpicker.CallbackPayload;

import od.m_2;
import od.n_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.AnimationNotificationsLocker;
import org.telegram.ui.ActionBar.s1_2;

import q0.h1_2;
import q0.k1_2;

public class InsetsController implements InsetsAnimationTarget {

    public WindowInsetsHandler rootHandler;
    public final m_2 offsetAnimator = new m_2(0.0f);
    public final n_2 systemInsetsAnimator = new n_2();
    public final n_2 navInsetsAnimator = new n_2();
    public final AnimationNotificationsLocker animationLocker = new AnimationNotificationsLocker();
    public final StateAnimator visibilityStateMachine;
    public View anchorView;
    /**
     * 1 at start, 0 after setBottomInset, 2 for an immediate hide and 3 for a waiting hide;
     * applyInsetsAnimated reads it to decide when navBarInset drops to 0.
     */
    public int animationType;
    public int pendingAnimations;
    public final Runnable insetsChangedCallback;
    public final InsetsRunnable hideRunnable;
    public final od.e_2 animator;
    public k1_2 lastInsets;
    public boolean notificationsLocked;
    public int navBarInset;
    public int maxInset;
    public int imeHeight;

    public InsetsController(Runnable runnable) {
        this.visibilityStateMachine = new StateAnimator(new AddKeywordClickListener(this, 11));
        this.animationType = 1;
        this.hideRunnable = new InsetsRunnable(this, 0);
        this.insetsChangedCallback = runnable;
        this.animator = new od.e_2(0, new CallbackPayload(1, this, runnable), s1_2.w, 250L);
    }

    @Override
    public final void onInsetsChanged(k1_2 insets) {
        k1_2 adjusted = adjustInsets(insets);
        // lastInsets and the animators are not touched, so per-frame insets only change imeHeight
        // before listeners are told.
        imeHeight = adjusted != null ? adjusted.a.f(8).d : 0;
        insetsChangedCallback.run();
    }

    @Override
    public final void onAnimationEnd() {
        View anchor = anchorView;
        if (anchor != null) {
            // Posted to the next animation frame; the kind-1 runnable lowers pendingAnimations
            // and, at zero, re-applies insets without animation.
            anchor.postOnAnimation(new InsetsRunnable(this, 1));
        }
    }

    /** A step of the inset animation: the animated values move to value (0 to 1) of their run. */
    public final void onAnimatorValue(float value) {
        offsetAnimator.f(value);
        systemInsetsAnimator.f(value);
        navInsetsAnimator.f(value);
        updateAnimationLock();
        insetsChangedCallback.run();
    }

    @Override
    public final View getView() {
        return anchorView;
    }

    /**
     * notificationsLocked tracks animator.g, so the locker is locked once when it turns true and
     * unlocked once when it turns false, keeping lock and unlock calls paired.
     */
    public final void updateAnimationLock() {
        boolean animating = animator.g;
        boolean locked = notificationsLocked;
        AnimationNotificationsLocker locker = animationLocker;
        if (!locked && animating) {
            notificationsLocked = true;
            locker.lock();
        }
        if (locked && !animating) {
            notificationsLocked = false;
            locker.unlock();
        }
    }

    /**
     * Overridable hook that is the identity here; onInsetsChanged and applyInsetsAnimated both
     * pass insets through it.
     */
    public k1_2 adjustInsets(k1_2 insets) {
        return insets;
    }

    public final float getAnimatedImeHeight() {
        WindowInsetsHandler handler = rootHandler;
        n_2 nav = navInsetsAnimator;
        if (handler != null && pendingAnimations > 0) {
            return Math.max(imeHeight, nav.d.a);
        }
        return nav.d.a;
    }

    public final float getAnimatedSystemHeight() {
        WindowInsetsHandler handler = rootHandler;
        n_2 system = systemInsetsAnimator;
        if (handler != null && pendingAnimations > 0) {
            return Math.max(imeHeight, system.d.a);
        }
        return system.d.a;
    }

    public final int getInsetBottom() {
        if (rootHandler != null && pendingAnimations > 0) {
            int ime = getInsets(527).d;
            // Example: imeHeight 400 mid-animation, a mask-527 bottom of 0 and navBarInset 0 give
            // 400; once no animation is pending, the same state gives 0.
            return Math.max(imeHeight, Math.max(ime, navBarInset));
        }
        return Math.max(getInsets(527).d, navBarInset);
    }

    public final h0.b_2 getInsets(int typeMask) {
        k1_2 insets = lastInsets;
        if (insets != null) {
            return insets.a.f(typeMask);
        }
        return h0.b_2.e;
    }

    public final void setBottomInset(int inset) {
        // Also runs when the value is unchanged but a hide (type 2 or 3) or the initial type 1 is
        // in effect. Cancelling hideRunnable first stops its delayed hideInsets(false) from
        // zeroing the new value. maxInset keeps the larger of the old and new values, so 300 then
        // 200 gives 300.
        if (navBarInset != inset || animationType != 0) {
            AndroidUtilities.cancelRunOnUIThread(hideRunnable);
            maxInset = Math.max(navBarInset, inset);
            navBarInset = inset;
            animationType = 0;
            applyInsets(lastInsets);
        }
    }

    public final void onKeyboardHeightChanged(int keyboardHeight) {
        if (keyboardHeight > 0) {
            // Example: a keyboard of 600 plus a navigation bar of 48 gives 648; zero or negative
            // heights start an animated hide instead.
            setBottomInset(keyboardHeight + AndroidUtilities.navigationBarHeight);
        } else {
            hideInsets(true);
        }
    }

    public final void hideInsets(boolean animated) {
        // Does nothing once navBarInset is 0. Type 3 keeps navBarInset until applyInsetsAnimated
        // sees a mask-8 bottom above 0; hideRunnable switches to a plain hide after 1000 ms if
        // that has not happened.
        if (navBarInset != 0) {
            InsetsRunnable runnable = hideRunnable;
            AndroidUtilities.cancelRunOnUIThread(runnable);
            animationType = animated ? 3 : 2;
            applyInsets(lastInsets);
            if (animated) {
                AndroidUtilities.runOnUIThread(runnable, 1000L);
            }
        }
    }

    public final void applyInsets(k1_2 insets) {
        // The first apply, with lastInsets still null, is set without animation.
        applyInsetsAnimated(insets, lastInsets != null);
    }

    @Override
    public final void onAnimationPrepare() {
        pendingAnimations++;
    }

    public final void applyInsetsAnimated(k1_2 insets, boolean animated) {
        k1_2 adjusted = adjustInsets(insets);
        lastInsets = adjusted;
        h0.b_2 stableInsets = h0.b_2.e;
        if (adjusted != null) {
            h1_2 impl = adjusted.a;
            h0.b_2 visible = impl.f(647);
            h0.b_2 ignoringVisibility = impl.g(647);
            stableInsets = h0.b_2.a(visible, ignoringVisibility);
        }
        h0.b_2 imeInsets = stableInsets;
        if (adjusted != null) {
            imeInsets = adjusted.a.f(8);
        }
        VisibilityState curState = visibilityStateMachine.state;
        VisibilityState visState;
        // setState gets false, so the state listener is not called from here; an unchanged state
        // is not set again.
        boolean wantVisible = imeInsets.d > 0;
        if (!animated) {
            if (wantVisible) {
                visState = VisibilityState.STATE_FULLY_VISIBLE;
            } else {
                visState = VisibilityState.STATE_FULLY_HIDDEN;
            }
        } else if (wantVisible) {
            visState = VisibilityState.STATE_ANIMATING_TO_FULLY_VISIBLE;
        } else {
            visState = VisibilityState.STATE_ANIMATING_TO_FULLY_HIDDEN;
        }
        if (curState != visState) {
            visibilityStateMachine.setState(visState, false);
        }
        int mode = animationType;
        if (mode == 2) {
            navBarInset = 0;
        }
        if (mode == 3 && imeInsets.d > 0) {
            navBarInset = 0;
        }
        h0.b_2 minimalInsets = h0.b_2.a(imeInsets, h0.b_2.b(0, 0, 0, navBarInset));
        int minBottom = minimalInsets.d;
        int minRight = minimalInsets.c;
        int minTop = minimalInsets.b;
        int minLeft = minimalInsets.a;
        h0.b_2 padding = h0.b_2.a(stableInsets, minimalInsets);
        int paddingBottom = padding.d;
        int paddingRight = padding.c;
        int paddingTop = padding.b;
        Runnable callback = insetsChangedCallback;
        int paddingLeft = padding.a;
        od.e_2 anim = animator;
        n_2 systemAnimator = systemInsetsAnimator;
        n_2 imeAnimator = navInsetsAnimator;
        m_2 animator = this.offsetAnimator;
        if (animated) {
            boolean val1;
            if (minBottom > 0) {
                val1 = true;
            } else {
                val1 = false;
            }
            // The checks short-circuit, so once one returns true the rest are not called. In that
            // case anim is stopped, the three animators get new targets and anim runs again over 0
            // to 1. With no restart but a new visibility state, the callback still runs.
            if (animator.b(val1 ? 1.0f : 0.0f)
                || systemAnimator.b(paddingLeft, paddingTop, paddingRight, paddingBottom)
                || imeAnimator.b(minLeft, minTop, minRight, minBottom)) {
                anim.b();
                animator.c(false);
                systemAnimator.c(false);
                imeAnimator.c(false);
                animator.c = minBottom > 0 ? 1.0f : 0.0f;
                systemAnimator.e(paddingLeft, paddingTop, paddingRight, paddingBottom);
                imeAnimator.e(minLeft, minTop, minRight, minBottom);
                anim.c(0.0f);
                anim.a(1.0f);
            } else if (curState != visState) {
                callback.run();
            }
        } else {
            anim.b();
            boolean val2;
            if (minBottom > 0) {
                val2 = true;
            } else {
                val2 = false;
            }
            animator.d(val2 ? 1.0f : 0.0f);
            systemAnimator.d(paddingLeft, paddingTop, paddingRight, paddingBottom);
            imeAnimator.d(minLeft, minTop, minRight, minBottom);
            callback.run();
        }
        // Called last so the lock follows animator.g after the stop or restart above.
        updateAnimationLock();
    }
}
