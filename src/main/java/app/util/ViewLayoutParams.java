/*
 * Builds FrameLayout, LinearLayout and RelativeLayout params from sizes in dp. Every width and
 * height passes through toLayoutPixels, so negative values such as MATCH_PARENT (-1) and
 * WRAP_CONTENT (-2) reach the constructor untouched while non-negative ones are scaled with
 * AndroidUtilities.dp. Margins are scaled with dp too, except in frameParamsFullWidth, which takes
 * pixels. The RTL-aware factories read LocaleController.isRTL at call time, so params built before
 * a direction change keep the old sides.
 */
package app.util;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;

/**
 * Layout-params factories with sizes given in dp. Negative sizes
 * (MATCH_PARENT == -1, WRAP_CONTENT == -2) pass through unchanged.
 */
public abstract class ViewLayoutParams {
    /** dp to pixels; negative values are returned unchanged */
    public static int toLayoutPixels(float value) {
        // The ternary mixes int and float, so both branches become float before the cast; a
        // non-negative value goes through dp, while a negative one is truncated toward zero, e.g.
        // -2f stays -2 and -1.5f becomes -1.
        return (int) (!(value<0F) ? AndroidUtilities.dp(value) : value);
    }

    /** LayoutParams(size(w), size(h), g) + setMargins(dp(l), dp(t), dp(r), dp(b)) */
    public static FrameLayout.LayoutParams frameParamsWithMargins(float height, float left, float top, float right, float bottom, int width, int gravity) {
        // Height is the first parameter and width the sixth, the reverse of frameParamsGravity; a
        // call such as (48, 0, 0, 0, 0, -1, g) gives MATCH_PARENT width and a 48dp height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), gravity);
        // Each margin is scaled separately, so (4, 8, 4, 8) yields dp(4) and dp(8) on the matching
        // sides.
        lp.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return lp;
    }

    /** LayoutParams(size(w), size(h), g) */
    public static FrameLayout.LayoutParams frameParamsGravity(float width, float height, int gravity) {
        return new FrameLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), gravity);
    }

    /** LayoutParams(size(w), size(h), g) + setMargins(dp(l), dp(t), dp(r), dp(b)) */
    public static FrameLayout.LayoutParams framePaddedParams(float width, float height, int gravity, float left, float top, float right, float bottom) {
        // Same result as frameParamsWithMargins, but with width and height first and the margins
        // last.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), gravity);
        lp.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return lp;
    }

    /** LayoutParams(size(w), size(h)) */
    public static FrameLayout.LayoutParams frameParamsHeight(float height, int width) {
        // Width is the second argument here; fillParentParams relies on this order, and no gravity
        // is set.
        return new FrameLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height));
    }

    /** LayoutParams(size(w), size(h), g) */
    public static FrameLayout.LayoutParams frameParamsSized(int width, int height, int gravity) {
        // The int sizes widen to float before toLayoutPixels, so whole-dp values give the same
        // params as frameParamsGravity.
        return new FrameLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), gravity);
    }

    /** MATCH_PARENT width with margins given in pixels: (MATCH_PARENT, size(h), g) + setMargins(left, top, right, bottom) */
    public static FrameLayout.LayoutParams frameParamsFullWidth(float height, int gravity, int left, int top, int right, int bottom) {
        // Width is fixed at MATCH_PARENT because toLayoutPixels(-1) returns -1 unchanged.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(toLayoutPixels(-1), toLayoutPixels(height), gravity);
        // These margins are applied as raw pixels, unlike the other factories here, so callers
        // must scale them themselves.
        lp.setMargins(left, top, right, bottom);
        return lp;
    }

    /**
     * Both sizes become MATCH_PARENT with no gravity or margins, through the (height, width) order
     * of frameParamsHeight.
     */
    public static FrameLayout.LayoutParams fillParentParams() {
        return frameParamsHeight(-1f, -1);
    }

    public static FrameLayout.LayoutParams frameParamsAbsGravity(float width, float height, int gravity) {
        // Layout direction 1 (RTL) or 0 (LTR) lets Gravity.getAbsoluteGravity turn START and END
        // bits into RIGHT or LEFT before the params are built.
        return new FrameLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), Gravity.getAbsoluteGravity(gravity, LocaleController.isRTL ? 1 : 0));
    }

    /** (size(w), size(h), Gravity.getAbsoluteGravity(g, isRTL ? 1 : 0)); start/end margins swapped under RTL */
    public static FrameLayout.LayoutParams frameParamsRtlMargins(float width, float height, int gravity, float start, float top, float end, float bottom) {
        // start and end swap sides under RTL.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), Gravity.getAbsoluteGravity(gravity, LocaleController.isRTL ? 1 : 0));
        // Margins are set field by field rather than with setMargins; under RTL with start=16 and
        // end=8 the left margin is dp(8) and the right dp(16).
        lp.leftMargin=AndroidUtilities.dp(LocaleController.isRTL ? end : start);
        lp.topMargin=AndroidUtilities.dp(top);
        lp.rightMargin=AndroidUtilities.dp(LocaleController.isRTL ? start : end);
        lp.bottomMargin=AndroidUtilities.dp(bottom);
        return lp;
    }

    /** (WRAP_CONTENT, size(20.66f)) + setMargins(dp(l), dp(0), dp(r), dp(0)), gravity CENTER_VERTICAL */
    public static LinearLayout.LayoutParams centeredLinearParams(float left, float right) {
        // Only the left and right margins vary per call; the 20.66 height is non-negative, so it
        // goes through dp like any other size.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(-2f), toLayoutPixels(20.66f));
        lp.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(0f), AndroidUtilities.dp(right), AndroidUtilities.dp(0f));
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    /** (size(w), size(h)) + setMargins(dp(l), dp(t), dp(r), dp(b)) */
    public static LinearLayout.LayoutParams linearParamsMargins(float left, float top, float right, float bottom, int width, int height) {
        // Margins come first and the size last, so (8, 0, 8, 0, -1, -2) is MATCH_PARENT by
        // WRAP_CONTENT with 8dp on each side.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height));
        lp.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return lp;
    }

    /** LayoutParams(size(w), size(h), weight) */
    public static LinearLayout.LayoutParams linearParamsWeight(float weight, int width, int height) {
        // Weight comes first; LinearLayout shares leftover space among children in proportion to
        // weight, so width 0 with weight 1 fills what remains.
        return new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), weight);
    }

    /** (size(w), size(h)) + setMargins(dp(l), dp(t), dp(r), dp(b)), gravity g */
    public static LinearLayout.LayoutParams linearParamsGravityMargins(int width, float height, int gravity, int left, int top, int right, int bottom) {
        // The margins are ints but are still scaled with dp, unlike frameParamsFullWidth.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height));
        lp.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        lp.gravity = gravity;
        return lp;
    }

    /** LayoutParams(size(w), size(h)) */
    public static LinearLayout.LayoutParams linearParamsSized(int width, int height) {
        return new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height));
    }

    /** (size(w), size(h), weight); gravity = g */
    public static LinearLayout.LayoutParams linearParamsWeightGravity(int width, int height, float weight, int gravity) {
        // Gravity is assigned after construction because the weight constructor takes no gravity
        // argument.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), weight);
        lp.gravity=gravity;
        return lp;
    }

    /** (size(w), size(h), weight) + setMargins(dp(l), dp(t), dp(r), dp(b)) */
    public static LinearLayout.LayoutParams linearParamsWeightMargins(int width, int height, float weight, int left, int top, int right, int bottom) {
        // Weight and dp-scaled margins together; gravity stays at the constructor default.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), weight);
        lp.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return lp;
    }

    /** (size(w), size(h), weight) + setMargins(dp, dp, dp, dp); gravity = g */
    public static LinearLayout.LayoutParams linearParamsFull(int width, int height, float weight, int gravity, int left, int top, int right, int bottom) {
        // Margins and gravity touch separate fields, so the order of these two steps does not
        // change the result.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), weight);
        lp.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        lp.gravity=gravity;
        return lp;
    }

    /** (size(w), size(h)) + gravity = g (no margins) */
    public static LinearLayout.LayoutParams linearParamsGravityOnly(int width, int height, int gravity) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height));
        lp.gravity=gravity;
        return lp;
    }

    /** (size(w), size(h)) + setMargins(dp(l), dp(t), dp(r), dp(b)); gravity = g */
    public static LinearLayout.LayoutParams linearParamsGravityPadded(int width, int height, int gravity, float left, float top, float right, float bottom) {
        // Float margins reach dp unrounded here, so fractional values such as 0.5f are kept,
        // unlike the int-margin variant.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height));
        lp.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        lp.gravity=gravity;
        return lp;
    }

    /** (size(w), size(h)) + setMargins(dp, dp, dp, dp) + gravity = g */
    public static LinearLayout.LayoutParams linearParamsGravityIntMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        // Identical steps to linearParamsGravityPadded except that the margins arrive as ints.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height));
        lp.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        lp.gravity=gravity;
        return lp;
    }

    /** LinearLayout variant of frameParamsRtlMargins */
    public static LinearLayout.LayoutParams linearParamsRtlMargins(float width, float height, int gravity, float start, float top, float end, float bottom) {
        // The same argument order as frameParamsRtlMargins applies here. The start margin lands
        // on the right under RTL.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), Gravity.getAbsoluteGravity(gravity, LocaleController.isRTL ? 1 : 0));
        // Under LTR start goes to leftMargin and end to rightMargin, e.g. start=12 and end=4 give
        // left dp(12) and right dp(4).
        lp.leftMargin = AndroidUtilities.dp(LocaleController.isRTL ? end : start);
        lp.topMargin = AndroidUtilities.dp(top);
        lp.rightMargin = AndroidUtilities.dp(LocaleController.isRTL ? start : end);
        lp.bottomMargin = AndroidUtilities.dp(bottom);
        return lp;
    }

    /** (size(w), size(ht)); [addRule(rule) if rule >= 0]; margins dp(leftMargin), dp(0), dp(rightMargin), dp(0) */
    public static RelativeLayout.LayoutParams relativeParams(int leftMargin, float width, int rightMargin, float height, int rule) {
        // Any negative rule skips addRule, which is how relativeParamsEnd builds params with no
        // rule; a non-negative value is a RelativeLayout verb such as ALIGN_PARENT_RIGHT.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height));
        if (rule >= 0) {
            lp.addRule(rule);
        }
        lp.leftMargin = AndroidUtilities.dp(leftMargin);
        lp.topMargin = AndroidUtilities.dp(0f);
        lp.rightMargin = AndroidUtilities.dp(rightMargin);
        lp.bottomMargin = AndroidUtilities.dp(0f);
        return lp;
    }

    /** relativeParams(0, w, 0, ht, -1): no rule, no margins */
    public static RelativeLayout.LayoutParams relativeParamsEnd(int width, int height) {
        // The int sizes widen to float for relativeParams, and -1 leaves the params without any
        // rule.
        return relativeParams(0, width, 0, height, -1);
    }

    /** LayoutParams(size(w), size(h), g) */
    public static FrameLayout.LayoutParams frameParamsGravityInt(int width, int height, int gravity) {
        return new FrameLayout.LayoutParams(toLayoutPixels(width), toLayoutPixels(height), gravity);
    }

    /** LEFT normally, RIGHT under RTL */
    public static int startGravity() {
        // Unlike the getAbsoluteGravity calls above, this returns a fixed LEFT or RIGHT chosen
        // from isRTL at the moment of the call.
        return LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;
    }
}
