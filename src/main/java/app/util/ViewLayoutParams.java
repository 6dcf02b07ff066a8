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
        // Zero and positive values go through dp. Negative values keep the MATCH_PARENT (-1) and
        // WRAP_CONTENT (-2) constants intact, so -2 stays -2.
        return (int) (!(value<0F) ? AndroidUtilities.dp(value) : value);
    }

    /** LayoutParams(size(w), size(h), g) + setMargins(dp(l), dp(t), dp(r), dp(b)) */
    public static FrameLayout.LayoutParams frameParamsWithMargins(float h5, float l, float t, float r, float b5, int w5, int g5) {
        // Note the argument order here: height comes first, then the four margins, then width and
        // gravity.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(toLayoutPixels(w5), toLayoutPixels(h5), g5);
        lp.setMargins(AndroidUtilities.dp(l), AndroidUtilities.dp(t), AndroidUtilities.dp(r), AndroidUtilities.dp(b5));
        return lp;
    }

    /** LayoutParams(size(w), size(h), g) */
    public static FrameLayout.LayoutParams frameParamsGravity(float w4, float h4, int g) {
        return new FrameLayout.LayoutParams(toLayoutPixels(w4), toLayoutPixels(h4), g);
    }

    /** LayoutParams(size(w), size(h), g) + setMargins(dp(l), dp(t), dp(r), dp(b)) */
    public static FrameLayout.LayoutParams framePaddedParams(float w3, float h3, int g, float l, float t, float r, float b4) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(toLayoutPixels(w3), toLayoutPixels(h3), g);
        lp.setMargins(AndroidUtilities.dp(l), AndroidUtilities.dp(t), AndroidUtilities.dp(r), AndroidUtilities.dp(b4));
        return lp;
    }

    /** LayoutParams(size(w), size(h)) */
    public static FrameLayout.LayoutParams frameParamsHeight(float h2, int w2) {
        // Height comes before width in this signature. fillParentParams relies on both being -1.
        return new FrameLayout.LayoutParams(toLayoutPixels(w2), toLayoutPixels(h2));
    }

    /** LayoutParams(size(w), size(h), g) */
    public static FrameLayout.LayoutParams frameParamsSized(int w1, int h, int g) {
        return new FrameLayout.LayoutParams(toLayoutPixels(w1), toLayoutPixels(h), g);
    }

    /** MATCH_PARENT width with margins given in pixels: (MATCH_PARENT, size(h), g) + setMargins(a, b, c, d) */
    public static FrameLayout.LayoutParams frameParamsFullWidth(float hd, int g, int a, int b, int c, int d) {
        // Unlike the other margin variants, these margins are raw pixels and are not passed
        // through dp.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(toLayoutPixels(-1), toLayoutPixels(hd), g);
        lp.setMargins(a, b, c, d);
        return lp;
    }

    public static FrameLayout.LayoutParams fillParentParams() {
        return frameParamsHeight(-1f, -1);
    }

    public static FrameLayout.LayoutParams frameParamsAbsGravity(float a1, float b1, int c1) {
        // Layout direction 1 is RTL, so START and END gravity resolve to RIGHT and LEFT under RTL.
        return new FrameLayout.LayoutParams(toLayoutPixels(a1), toLayoutPixels(b1), Gravity.getAbsoluteGravity(c1, LocaleController.isRTL ? 1 : 0));
    }

    /** (size(a5), size(b5), Gravity.getAbsoluteGravity(c5, isRTL ? 1 : 0)); start/end margins e5/h5 swapped under RTL */
    public static FrameLayout.LayoutParams frameParamsRtlMargins(float a5, float b5, int c5, float e5, float f5, float h5, float g5) {
        // The arguments are width, height, gravity, start margin, top margin, end margin and
        // bottom margin. e5 and h5 swap sides under RTL.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(toLayoutPixels(a5), toLayoutPixels(b5), Gravity.getAbsoluteGravity(c5, LocaleController.isRTL ? 1 : 0));
        lp.leftMargin=AndroidUtilities.dp(LocaleController.isRTL ? h5 : e5);
        lp.topMargin=AndroidUtilities.dp(f5);
        lp.rightMargin=AndroidUtilities.dp(LocaleController.isRTL ? e5 : h5);
        lp.bottomMargin=AndroidUtilities.dp(g5);
        return lp;
    }

    /** (WRAP_CONTENT, size(20.66f)) + setMargins(dp(l), dp(0), dp(r), dp(0)), gravity CENTER_VERTICAL */
    public static LinearLayout.LayoutParams centeredLinearParams(float l, float r) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(-2f), toLayoutPixels(20.66f));
        lp.setMargins(AndroidUtilities.dp(l), AndroidUtilities.dp(0f), AndroidUtilities.dp(r), AndroidUtilities.dp(0f));
        lp.gravity = 16;
        return lp;
    }

    /** (size(w), size(h)) + setMargins(dp(l), dp(t), dp(r), dp(b5)) */
    public static LinearLayout.LayoutParams linearParamsMargins(float l, float t, float r, float b5, int w, int h) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(w), toLayoutPixels(h));
        lp.setMargins(AndroidUtilities.dp(l), AndroidUtilities.dp(t), AndroidUtilities.dp(r), AndroidUtilities.dp(b5));
        return lp;
    }

    /** LayoutParams(size(w), size(h), weight w_) */
    public static LinearLayout.LayoutParams linearParamsWeight(float w_, int w6, int h6) {
        // The weight comes first, before width and height.
        return new LinearLayout.LayoutParams(toLayoutPixels(w6), toLayoutPixels(h6), w_);
    }

    /** (size(w), size(h)) + setMargins(dp(t), dp(r), dp(b5), dp(g)), gravity c3 */
    public static LinearLayout.LayoutParams linearParamsGravityMargins(int w6, float h6, int c3, int t, int r, int b5, int g) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(w6), toLayoutPixels(h6));
        // Whatever their names, t, r, b5 and g become the left, top, right and bottom margins in
        // that order. c3 is the gravity.
        lp.setMargins(AndroidUtilities.dp(t), AndroidUtilities.dp(r), AndroidUtilities.dp(b5), AndroidUtilities.dp(g));
        lp.gravity = c3;
        return lp;
    }

    /** LayoutParams(size(w), size(h)) */
    public static LinearLayout.LayoutParams linearParamsSized(int w7, int h7) {
        return new LinearLayout.LayoutParams(toLayoutPixels(w7), toLayoutPixels(h7));
    }

    /** (size(w), size(h), weight); gravity = g */
    public static LinearLayout.LayoutParams linearParamsWeightGravity(int w7, int h7, float wt, int g) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(w7), toLayoutPixels(h7), wt);
        lp.gravity=g;
        return lp;
    }

    /** (size(w), size(h), weight) + setMargins(dp(l), dp(t), dp(r), dp(b)) */
    public static LinearLayout.LayoutParams linearParamsWeightMargins(int w4, int h4, float wt, int l, int t, int r, int b4) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(w4), toLayoutPixels(h4), wt);
        lp.setMargins(AndroidUtilities.dp(l), AndroidUtilities.dp(t), AndroidUtilities.dp(r), AndroidUtilities.dp(b4));
        return lp;
    }

    /** (size(w), size(h), weight) + setMargins(dp, dp, dp, dp); gravity = g */
    public static LinearLayout.LayoutParams linearParamsFull(int w3, int h3, float wt, int g, int l, int t, int r, int b3) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(w3), toLayoutPixels(h3), wt);
        lp.setMargins(AndroidUtilities.dp(l), AndroidUtilities.dp(t), AndroidUtilities.dp(r), AndroidUtilities.dp(b3));
        lp.gravity=g;
        return lp;
    }

    /** (size(w), size(h)) + gravity = g (no margins) */
    public static LinearLayout.LayoutParams linearParamsGravityOnly(int w3, int h3, int g) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(w3), toLayoutPixels(h3));
        lp.gravity=g;
        return lp;
    }

    /** (size(w), size(h)) + setMargins(dp(l), dp(t), dp(r), dp(b)); gravity = g */
    public static LinearLayout.LayoutParams linearParamsGravityPadded(int w3, int h3, int g, float l, float t, float r, float b3) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(w3), toLayoutPixels(h3));
        lp.setMargins(AndroidUtilities.dp(l), AndroidUtilities.dp(t), AndroidUtilities.dp(r), AndroidUtilities.dp(b3));
        lp.gravity=g;
        return lp;
    }

    /** (size(w), size(h)) + setMargins(dp, dp, dp, dp) + gravity = g */
    public static LinearLayout.LayoutParams linearParamsGravityIntMargins(int w2, int h2, int g, int l, int t, int r, int b2) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(w2), toLayoutPixels(h2));
        lp.setMargins(AndroidUtilities.dp(l), AndroidUtilities.dp(t), AndroidUtilities.dp(r), AndroidUtilities.dp(b2));
        lp.gravity=g;
        return lp;
    }

    /** LinearLayout variant of frameParamsRtlMargins */
    public static LinearLayout.LayoutParams linearParamsRtlMargins(float a5, float b5, int c5, float e5, float f5, float h5, float g5) {
        // The same argument order as frameParamsRtlMargins applies here. The start margin e5 lands
        // on the right under RTL.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(toLayoutPixels(a5), toLayoutPixels(b5), Gravity.getAbsoluteGravity(c5, LocaleController.isRTL ? 1 : 0));
        lp.leftMargin = AndroidUtilities.dp(LocaleController.isRTL ? h5 : e5);
        lp.topMargin = AndroidUtilities.dp(f5);
        lp.rightMargin = AndroidUtilities.dp(LocaleController.isRTL ? e5 : h5);
        lp.bottomMargin = AndroidUtilities.dp(g5);
        return lp;
    }

    /** (size(w), size(ht)); [addRule(rule) if rule >= 0]; margins dp(m1), dp(0), dp(m2), dp(0) */
    public static RelativeLayout.LayoutParams relativeParams(int m1, float w, int m2, float ht, int rule) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(toLayoutPixels(w), toLayoutPixels(ht));
        // The test is >= 0 rather than > 0 because RelativeLayout verbs start at 0. Pass -1 for no
        // rule.
        if (rule >= 0) {
            lp.addRule(rule);
        }
        lp.leftMargin = AndroidUtilities.dp(m1);
        lp.topMargin = AndroidUtilities.dp(0f);
        lp.rightMargin = AndroidUtilities.dp(m2);
        lp.bottomMargin = AndroidUtilities.dp(0f);
        return lp;
    }

    /** relativeParams(0, w, 0, ht, -1): no rule, no margins */
    public static RelativeLayout.LayoutParams relativeParamsEnd(int w, int ht) {
        return relativeParams(0, w, 0, ht, -1);
    }

    /** LayoutParams(size(w), size(h), g) */
    public static FrameLayout.LayoutParams frameParamsGravityInt(int w2, int h2, int g) {
        return new FrameLayout.LayoutParams(toLayoutPixels(w2), toLayoutPixels(h2), g);
    }

    /** LEFT normally, RIGHT under RTL */
    public static int startGravity() {
        // This returns absolute LEFT or RIGHT, not START, so the value stays fixed even if the
        // layout direction is later changed.
        return LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT;
    }
}
