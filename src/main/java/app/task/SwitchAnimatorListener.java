/*
 * Applies the final state of an animation once it ends, with thirteen branches in one listener
 * class. The constructor records a kind, a target, an argument and a boolean, and onAnimationEnd
 * casts the target and argument to the types that kind expects. Most branches snap a progress
 * field to exactly 1 or 0 depending on the flag, refresh the affected views, and then run an
 * optional Runnable argument, either inline or posted to the UI thread. The caller must pair each
 * kind with matching target and argument types, or the casts throw ClassCastException. Kind values
 * above 11, or negative ones, fall through to the default branch.
 */
package app.task;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;

import app.stories.StoryCreatorSheet;
import app.widget.SegmentedView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Cells.u1_2;
import org.telegram.ui.Components.kx0;
import org.telegram.ui.Components.qn0;
import org.telegram.ui.Components.vp0;
import org.telegram.ui.ax0;
import org.telegram.ui.gp;
import org.telegram.ui.h61;
import org.telegram.ui.jf1;
import org.telegram.ui.mh0;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.x60;
import org.telegram.ui.z3_2;

/** Finishes one of several animations, chosen by {@code kind}, once it has ended. */
public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the branch in onAnimationEnd. Values 0 to 11 have their own cases, and any other
     * value reaches the default case, which expects a StoryCreatorSheet target.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    /**
     * Its meaning depends on kind. In the progress cases it picks the end value, 1 when true and 0
     * when false. In the other cases it decides whether a removal, cleanup or extra call happens.
     */
    public final boolean flag;

    /**
     * The two constructors differ only in parameter order and store the same four fields, so
     * callers can pass the boolean before or after the argument.
     */
    public SwitchAnimatorListener(Object target, Object argument, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.flag = flag;
    }

    public SwitchAnimatorListener(Object target, boolean flag, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                OverlayController overlay = (OverlayController) this.target;
                View contentView = overlay.contentView;
                // Sets the field to exactly 1 or 0 instead of keeping the last interpolated value,
                // which may stop short of the end.
                if (this.flag) {
                    overlay.showProgress = 1.0f;
                } else {
                    overlay.showProgress = 0.0f;
                }
                contentView.setAlpha(overlay.showProgress);
                // The scale runs from 0.9 to 1, matching the alpha. Progress 1 gives full size and
                // full opacity, and progress 0 leaves the view transparent at 90% size.
                contentView.setScaleX(AndroidUtilities.lerp(0.9f, 1.0f, overlay.showProgress));
                contentView.setScaleY(AndroidUtilities.lerp(0.9f, 1.0f, overlay.showProgress));
                overlay.containerView.invalidate();
                Runnable overlayCallback = (Runnable) this.argument;
                if (overlayCallback != null) {
                    // The callback is posted rather than run inline, so it executes after this
                    // listener and the current frame have returned.
                    AndroidUtilities.runOnUIThread(overlayCallback);
                    return;
                }
                return;
            case 1:
                z3_2 panel = (z3_2) this.target;
                // The optional callback runs inline after i() and before h(), and n() is called
                // first only while field n is false.
                panel.x = this.flag ? 1.0f : 0.0f;
                if (!panel.n) {
                    panel.n();
                }
                panel.i();
                Runnable panelCallback = (Runnable) this.argument;
                if (panelCallback != null) {
                    panelCallback.run();
                }
                panel.h();
                return;
            case 2:
                AccountFragment fragment = (AccountFragment) this.target;
                // Cleanup happens only when the flag is false. A true flag leaves the fragment's
                // fields untouched.
                if (!this.flag) {
                    Bitmap bitmap = fragment.F8;
                    if (bitmap != null) {
                        // G8 and H8 are cleared, and F8 is recycled and nulled, only when F8 was
                        // set. Nothing on the fragment then refers to the recycled bitmap.
                        fragment.G8 = null;
                        fragment.H8 = null;
                        bitmap.recycle();
                        fragment.F8 = null;
                    }
                    // The argument may be null here, and in that case no cell is invalidated.
                    u1_2 cell = (u1_2) this.argument;
                    if (cell != null) {
                        cell.invalidate();
                    }
                    fragment.Lb(null);
                    fragment.Q8 = null;
                    fragment.W0.invalidate();
                    fragment.w0.invalidate();
                    return;
                }
                return;
            case 3:
                ArrayList views = (ArrayList) this.argument;
                View toggledView = ((gp) this.target).M;
                boolean visible = this.flag;
                // 8 is View.GONE and 0 is View.VISIBLE. A true flag shows M, and a false flag
                // removes it from layout.
                int visibility = 8;
                if (visible) {
                    visibility = 0;
                }
                toggledView.setVisibility(visibility);
                // Every view in the list gets its translation reset, so the argument must be a
                // non-null list of View instances.
                for (int i = 0; i < views.size(); i++) {
                    ((View) views.get(i)).setTranslationY(0.0f);
                }
                return;
            case 4:
                qn0 popup = (qn0) this.target;
                if (this.flag) {
                    popup.r = 1.0f;
                } else {
                    popup.r = 0.0f;
                }
                // Same pattern as kind 0, but the scale starts at 0.8. Progress 0 gives 80% size
                // with alpha 0.
                popup.y.setScaleX(AndroidUtilities.lerp(0.8f, 1.0f, popup.r));
                popup.y.setScaleY(AndroidUtilities.lerp(0.8f, 1.0f, popup.r));
                popup.y.setAlpha(popup.r);
                popup.s.invalidate();
                popup.v.invalidate();
                Runnable popupCallback = (Runnable) this.argument;
                if (popupCallback != null) {
                    AndroidUtilities.runOnUIThread(popupCallback);
                    return;
                }
                return;
            case 5:
                org.telegram.ui.Components.voip.t_2 container = (org.telegram.ui.Components.voip.t_2) this.target;
                org.telegram.ui.Components.voip.t_2 tile = (org.telegram.ui.Components.voip.t_2) this.argument;
                // Scale and alpha go back to 1 before the tile is hidden, so a later show starts
                // from its normal appearance instead of the animated end state.
                tile.setScaleX(1.0f);
                tile.setScaleY(1.0f);
                tile.setAlpha(1.0f);
                // A true flag also detaches the tile from container.x and calls e(). The tile is
                // set to GONE in either case.
                if (this.flag) {
                    container.x.removeView(tile);
                    container.e();
                }
                tile.setVisibility(8);
                return;
            case 6:
                x60 callView = (x60) this.target;
                View floatingView = callView.B2;
                org.telegram.ui.Components.voip.t_2 sourceTile = (org.telegram.ui.Components.voip.t_2) this.argument;
                // The argument is optional for this kind, and its f field is cleared only when it
                // is present.
                if (sourceTile != null) {
                    sourceTile.f = false;
                }
                // Reports the animation identified by c3 as finished to the notification center
                // before the end value is applied.
                callView.d.getNotificationCenter().onAnimationFinish(callView.c3);
                callView.b3 = false;
                boolean show = this.flag;
                if (show) {
                    callView.c2 = 1.0f;
                } else {
                    callView.c2 = 0.0f;
                }
                callView.Z1.n = callView.c2;
                // The hide branch removes d2 from its parent only while it is still attached, then
                // drops the reference. It hides the floating view and a2_3, and it calls P0(true)
                // only if r0 was set.
                if (!show) {
                    callView.V2.setAlpha(0);
                    callView.c1();
                    if (callView.d2.getParent() != null) {
                        x60.o0(callView).removeView(callView.d2);
                    }
                    callView.d2 = null;
                    floatingView.setVisibility(8);
                    callView.e2 = false;
                    callView.X.X = true;
                    callView.a2_3.setVisibility(8);
                    if (callView.r0) {
                        callView.r0 = false;
                        callView.P0(true);
                    }
                    org.telegram.ui.Components.voip.t_2 fullscreenTile = callView.Y2;
                    // Rounding on the full-screen tile's a is reset to 0 only when Y2 exists.
                    if (fullscreenTile != null) {
                        fullscreenTile.a.setRoundCorners(0.0f);
                    }
                } else {
                    // The show branch resets the floating view to an identity transform: opaque,
                    // unscaled and untranslated.
                    floatingView.setAlpha(1.0f);
                    floatingView.setScaleX(1.0f);
                    floatingView.setScaleY(1.0f);
                    floatingView.setTranslationX(0.0f);
                    floatingView.setTranslationY(0.0f);
                }
                // Both branches end here with T0() and three invalidations, so the redraw happens
                // whatever the flag was.
                callView.T0();
                x60.p0(callView).invalidate();
                callView.b.invalidate();
                callView.P.invalidate();
                return;
            case 7:
                kx0 menuView = (kx0) this.argument;
                mh0 activity = (mh0) this.target;
                // w1(true, true) is called only when the flag is true and activity.I is 0. Hiding,
                // g() and resetting X to 0 always follow.
                if (activity.I == 0 && this.flag) {
                    activity.w1(true, true);
                }
                menuView.setVisibility(8);
                menuView.g();
                menuView.setX(0.0f);
                return;
            case 8:
                ax0 transition = (ax0) this.target;
                // Same pattern as kind 4 without view transforms. The callback here runs inline,
                // not posted.
                if (this.flag) {
                    transition.y = 1.0f;
                } else {
                    transition.y = 0.0f;
                }
                transition.c.invalidate();
                transition.d.invalidate();
                transition.e();
                Runnable transitionCallback = (Runnable) this.argument;
                if (transitionCallback != null) {
                    transitionCallback.run();
                    return;
                }
                return;
            case 9:
                h61 voiceTransition = (h61) this.target;
                if (this.flag) {
                    voiceTransition.s = 1.0f;
                } else {
                    voiceTransition.s = 0.0f;
                }
                voiceTransition.b.invalidate();
                voiceTransition.c.invalidate();
                voiceTransition.e();
                View extraView = voiceTransition.y;
                if (extraView != null) {
                    extraView.setAlpha(voiceTransition.s);
                }
                // When R_2 is set, only M is redrawn. Otherwise the waveform's L follows s,
                // provided M and its waveform exist.
                if (voiceTransition.R_2) {
                    voiceTransition.M.invalidate();
                }
                if (!voiceTransition.R_2 && voiceTransition.M != null && voiceTransition.M.getSeekBarWaveform() != null) {
                    vp0 seekBarWaveform = voiceTransition.M.getSeekBarWaveform();
                    seekBarWaveform.L = voiceTransition.s;
                    if (seekBarWaveform.n != null) {
                        seekBarWaveform.n.invalidate();
                    }
                }
                Runnable voiceCallback = (Runnable) this.argument;
                if (voiceCallback != null) {
                    voiceCallback.run();
                    return;
                }
                return;
            case 10:
                jf1 fileTransition = (jf1) this.target;
                // Mirrors kind 8 with field x: the end value is written, b and c are invalidated,
                // e() is called, and then the callback runs inline.
                if (this.flag) {
                    fileTransition.x = 1.0f;
                } else {
                    fileTransition.x = 0.0f;
                }
                fileTransition.b.invalidate();
                fileTransition.c.invalidate();
                fileTransition.e();
                Runnable fileCallback = (Runnable) this.argument;
                if (fileCallback != null) {
                    fileCallback.run();
                    return;
                }
                return;
            case 11:
                // This is the only branch that also calls the adapter's default. The argument
                // animator is removed from runningAnimators before onAnimationFinished runs, so
                // that callback sees the set without it.
                super.onAnimationEnd(animator);
                SegmentedView segmentedView = (SegmentedView) this.target;
                segmentedView.runningAnimators.remove((ValueAnimator) this.argument);
                SegmentedView.onAnimationFinished(segmentedView, this.flag);
                return;
            default:
                ((StoryCreatorSheet) this.target).updateButtons();
                if (!this.flag) {
                    ((View) this.argument).setVisibility(8);
                    return;
                }
                return;
        }
    }
}
