package app.square;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.ps;

import app.telegram.dispatch.PullHost;

import app.util.ViewLayoutParams;

import app.views.ViewFactory;

/**
 * Pull-to-refresh overlay for a list: a spinner that follows the pull from the top of the list and
 * a message pill for the refresh result.
 *
 * <ul>
 *   <li>The pull starts only when the list is at the top ({@code canScrollVertically(-1) == false}).</li>
 *   <li>While pulling, the spinner follows the finger at half speed up to the 54dp threshold.</li>
 *   <li>Releasing past the threshold starts a refresh of the current feed tab; any other release
 *       or a cancel slides the spinner away.</li>
 *   <li>{@link #showSpinner(String)} keeps the spinner spinning; {@link #showToast(String)} hides
 *       it and, with a non-null message, shows the message pill.</li>
 * </ul>
 */
public final class PullToRefreshLayout extends FrameLayout {

    public final PullSpinnerView spinnerView;
    public final TextView textView;
    /** Color resources for the spinner circle and the message pill. */
    public final h6_2 host;

    public final PullHost theme;

    /**
     * This marks a refresh being shown. spinnerView.spinning only controls how the arc is drawn.
     */
    public boolean spinning;
    public boolean pulling;
    public boolean armed; // currently past the threshold (releasing now commits)
    /**
     * A value of -1 means no pull may start; a value of 0 or more is the finger's Y when the list
     * was at the top.
     */
    public float startY = -1;

    /**
     * A single shared instance lets removeCallbacks cancel a pending pill hide.
     */
    public final AnimationTask hideTask = new AnimationTask(this, 2);

    public PullToRefreshLayout(Context context, PullHost theme, h6_2 host) {
        super(context);
        this.theme = theme;
        this.host = host;
        setClipChildren(true);
        setClipToPadding(true);

        // Spinner: a 40dp round badge following the finger, above the content.
        spinnerView = new PullSpinnerView(this, context);
        spinnerView.setBackground(Theme.K(AndroidUtilities.dp(40), Theme.w0(Theme.h5, host)));
        spinnerView.setElevation(AndroidUtilities.dp(3));
        spinnerView.setVisibility(INVISIBLE);
        addView(spinnerView, ViewLayoutParams.frameParamsSized(40, 40, Gravity.CENTER_HORIZONTAL | Gravity.TOP));

        // Message pill for the refresh result.
        textView = new TextView(context);
        ViewFactory.applyTextSize(12, 1, textView);
        textView.setTextColor(Theme.w0(Theme.Sh, host));
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(5), AndroidUtilities.dp(12), AndroidUtilities.dp(5));
        textView.setBackground(Theme.c0(AndroidUtilities.dp(16), Theme.w0(Theme.Oh, host)));
        textView.setElevation(AndroidUtilities.dp(2));
        textView.setVisibility(INVISIBLE);
        addView(textView, ViewLayoutParams.frameParamsWithMargins(
                -2f, 16f, 6f, 16f, 0f, -2, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    /** Feeds one touch event of the list into the pull gesture. */
    public static void handleTouch(PullToRefreshLayout self, RecyclerView rv, MotionEvent ev) {
        // True while the list can still scroll up, meaning it is not at the top.
        boolean scrolled = rv.canScrollVertically(-1);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                // Arm only when the list is at the very top.
                self.startY = !scrolled ? ev.getY() : -1;
                self.pulling = false;
                self.armed = false;
            }
            case MotionEvent.ACTION_MOVE -> {
                if (self.spinning) {
                    // Already refreshing: drags pass through.
                } else if (scrolled) {
                    // The list is scrollable: hand back to normal scrolling.
                    self.startY = -1;
                    if (self.pulling) {
                        self.hideSpinner();
                    }
                } else {
                    // If the list reaches the top during a gesture, the pull starts from the
                    // current finger position.
                    if (self.startY < 0) {
                        self.startY = ev.getY();
                    }
                    float dy = ev.getY() - self.startY;
                    if (dy > 0) {
                        self.pulling = true;
                        self.setPull(dy);
                    } else if (self.pulling) {
                        self.hideSpinner();
                    }
                }
            }
            case MotionEvent.ACTION_UP -> {
                if (self.pulling && !self.spinning) {
                    // A refresh starts only if the last move was past the threshold and the list
                    // is still at the top. theme.target must be a SquareFeedFragment. The spinner
                    // is left where the finger put it.
                    if (self.armed && !scrolled) {
                        self.pulling = false;
                        ((SquareFeedFragment) self.theme.target).refreshCurrentTab();
                    } else {
                        self.hideSpinner();
                    }
                }
                // Every gesture that ends clears the start point, so the next one must begin at
                // the top again.
                self.startY = -1;
            }
            case MotionEvent.ACTION_CANCEL -> {
                if (self.pulling && !self.spinning) {
                    self.hideSpinner();
                }
                self.startY = -1;
            }
            default -> {
            }
        }
    }

    /** Follow the finger: spinner moves down at half finger speed toward the threshold. */
    private void setPull(float dy) {
        // Because the spinner moves at half speed, the finger must travel 108dp to reach 54dp.
        float threshold = AndroidUtilities.dp(54);
        float distance = dy * 0.5f;
        if (distance > threshold) {
            // Damp the distance past the threshold.
            distance = threshold + (distance - threshold) * 0.2F;
        }
        // For example, a 54dp finger move gives a 27dp distance and a progress of 0.5.
        float progress = Math.min(1f, distance / threshold);
        // A new pull cancels any pending pill hide and removes the pill immediately.
        removeCallbacks(hideTask);
        if (textView.getVisibility() == VISIBLE) {
            textView.animate().cancel();
            textView.setVisibility(INVISIBLE);
        }
        PullSpinnerView s = spinnerView;
        s.animate().cancel();
        s.setVisibility(VISIBLE);
        s.setScaleX(1f);
        s.setScaleY(1f);
        // Alpha reaches 1 at a progress of 0.625, since 1.6 × 0.625 = 1.
        s.setAlpha(Math.min(1f, 1.6f * progress));
        // At distance 0 the badge sits fully above the top edge. At the threshold it sits at 54 -
        // 40 = 14dp, the same spot showSpinner uses.
        s.setTranslationY(distance - AndroidUtilities.dp(40));
        s.progress = progress;
        if (s.spinning) {
            s.spinning = false;
        }
        s.invalidate();
        boolean past = distance >= threshold;
        // The haptic fires only when crossing into the armed state, not on every move past the
        // threshold.
        if (past && !armed) {
            try {
                performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            } catch (Exception ignore) {
                // Haptics are best-effort.
            }
        }
        // Moving back below the threshold disarms, so releasing there slides the spinner away.
        armed = past;
    }

    /** Slide the spinner back off the top; the end action hides it. */
    public void hideSpinner() {
        // This does not clear spinning; the touch handlers call it only when no refresh is
        // showing.
        pulling = false;
        armed = false;
        PullSpinnerView s = spinnerView;
        s.animate().cancel();
        // -48dp moves the 40dp badge fully above the top, then kind 1 makes it invisible.
        s.animate()
                .translationY(-AndroidUtilities.dp(48))
                .alpha(0f)
                .setDuration(180)
                .setInterpolator(ps.g)
                .withEndAction(new AnimationTask(this, 1))
                .start();
    }

    /**
     * Stop the spinner and, with a non-null {@code message}, show the message pill; with
     * {@code null} only the spinner is dismissed.
     */
    public void showToast(String message) {
        pulling = false;
        armed = false;
        // This is read before anything changes, because it decides between the shrink animation
        // and the pill delay.
        boolean wasVisible = spinnerView.getVisibility() == VISIBLE;
        spinning = false;
        PullSpinnerView s = spinnerView;
        s.animate().cancel();
        // The visible spinner shrinks to 0 over 160 ms, then kind 0 stops the arc and restores its
        // scale.
        if (wasVisible) {
            s.animate().scaleX(0f).scaleY(0f).alpha(0f)
                    .setDuration(160).setInterpolator(ps.g)
                    .withEndAction(new AnimationTask(this, 0)).start();
        } else if (s.spinning) {
            s.spinning = false;
            s.startTime = SystemClock.uptimeMillis();
            s.invalidate();
        }

        if (message != null) {
            // After a visible spinner, the pill waits 120 ms so it overlaps the end of the 160 ms
            // shrink.
            long delay = wasVisible ? 120 : 0;
            removeCallbacks(hideTask);
            TextView tv = textView;
            tv.animate().cancel();
            tv.setText(message);
            tv.setVisibility(VISIBLE);
            tv.setAlpha(0f);
            tv.setScaleX(0.92f);
            tv.setScaleY(0.92f);
            tv.setTranslationY(-AndroidUtilities.dp(10));
            tv.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0)
                    .setStartDelay(delay).setDuration(220)
                    .setInterpolator(ps.h)
                    .withEndAction(null).start();
            announceForAccessibility(message);
            // The hide runs 1300 ms after the fade-in starts, for example 1420 ms after this call
            // when the spinner was visible.
            postDelayed(hideTask, delay + 1300);
        }
    }

    /** Lock the spinner into its indeterminate spinning arc and keep it shown. */
    public void showSpinner(String description) {
        pulling = false;
        armed = false;
        removeCallbacks(hideTask);
        TextView tv = textView;
        if (tv.getVisibility() == VISIBLE) {
            tv.animate().cancel();
            tv.setVisibility(INVISIBLE);
        }
        PullSpinnerView s = spinnerView;
        s.setContentDescription(description);
        s.animate().cancel();
        // The spinner animates in only when it is not already showing a refresh; a repeat call
        // just updates the description.
        if (!spinning || s.getVisibility() != VISIBLE) {
            if (s.getVisibility() != VISIBLE) {
                s.setVisibility(VISIBLE);
                // A fresh show starts at the 14dp rest spot, small and transparent. A spinner left
                // from a pull animates from its current spot to 14dp.
                s.setTranslationY(AndroidUtilities.dp(14));
                s.setAlpha(0f);
                s.setScaleX(0.6f);
                s.setScaleY(0.6f);
            }
            s.animate().translationY(AndroidUtilities.dp(14)).alpha(1f)
                    .scaleX(1f).scaleY(1f).setDuration(200).setInterpolator(ps.h)
                    .start();
        }
        spinning = true;
        // startTime restarts only when the arc was not already spinning, so repeat calls do not
        // make the arc jump.
        if (!s.spinning) {
            s.spinning = true;
            s.startTime = SystemClock.uptimeMillis();
            s.invalidate();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending pill hide is dropped so it does not run on the detached view.
        removeCallbacks(hideTask);
    }

}
