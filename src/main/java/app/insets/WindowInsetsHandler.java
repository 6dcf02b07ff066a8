/*
 * Registers itself on rootView as an insets animation callback and passes its events on to the
 * InsetsAnimationTarget objects in targets. activeCount counts overlapping animations, so targets
 * get onAnimationEnd only once, when the last one ends. During progress, when the combined type
 * mask of the running animations includes 8, each target receives insets recomputed against its
 * own view's bounds inside rootView. The insets passed in are returned unchanged.
 */
package app.insets;

import ai.o_2;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import com.luckgram.messenger.R;

import java.util.List;
import java.util.WeakHashMap;

import app.util.BitFlags;

import app.weak.WeakElementSet;

import q0.i0_2;
import q0.k1_2;
import q0.p0_2;
import q0.q0_2;
import q0.t0_2;
import q0.v0_2;

public final class WindowInsetsHandler extends v0_2.Callback {

    static {
        new PointF();
    }

    public static final RectF tmpRectF = new RectF();
    public static final Rect tmpRect = new Rect();
    public final ViewGroup rootView;
    public int activeCount;
    public final WeakElementSet targets = new WeakElementSet();

    public WindowInsetsHandler(ViewGroup rootView) {
        this.rootView = rootView;
        WeakHashMap viewMap = i0_2.a;
        // API 30 and above register through t0_2.g; older versions store a p0_2 under a view tag
        // and install it as the apply listener only when neither dispatch tag is already set.
        if (Build.VERSION.SDK_INT >= 30) {
            t0_2.g(rootView, this);
            return;
        }
        PathInterpolator interpolator = q0_2.e;
        p0_2 listener = new p0_2(rootView, this);
        rootView.setTag(R.id.tag_window_insets_animation_callback, listener);
        if (rootView.getTag(R.id.tag_compat_insets_dispatch) == null && rootView.getTag(R.id.tag_on_apply_window_listener) == null) {
            rootView.setOnApplyWindowInsetsListener(listener);
        }
    }

    /**
     * Returns null when an argument is null or o_2.c returns false. It uses the shared static
     * tmpRectF and tmpRect, so calls must not run concurrently. Example: a 1080x2400 root and
     * target bounds (0, 100, 1080, 2200) give insets 0, 100, 0, 200; any negative distance is
     * clamped to 0.
     */
    public static k1_2 computeInsetsForViews(k1_2 insets, View target, View root) {
        if (target == null || root == null || insets == null) {
            return null;
        }
        RectF bounds = tmpRectF;
        if (!o_2.c(target, root, bounds)) {
            return null;
        }
        Rect rect = tmpRect;
        bounds.round(rect);
        int leftInset = rect.left;
        int topInset = rect.top;
        int rightInset = root.getWidth() - rect.right;
        int bottomInset = root.getHeight() - rect.bottom;
        // A view that exactly fills the root gets the insets back unchanged.
        if (leftInset == 0 && topInset == 0 && rightInset == 0 && bottomInset == 0) {
            return insets;
        }
        return insets.a.m(Math.max(0, leftInset), Math.max(0, topInset), Math.max(0, rightInset), Math.max(0, bottomInset));
    }

    @Override
    public final void onPrepare(v0_2 animation) {
        // Counted here so onEnd can tell when the last running animation ends.
        activeCount++;
        for (InsetsAnimationTarget t : (Iterable<InsetsAnimationTarget>) (Iterable) targets) {
            t.onAnimationPrepare();
        }
    }

    @Override
    public final void onEnd(v0_2 animation) {
        activeCount--;
        if (activeCount == 0) {
            for (InsetsAnimationTarget t : (Iterable<InsetsAnimationTarget>) (Iterable) targets) {
                t.onAnimationEnd();
            }
        }
    }

    @Override
    public final k1_2 onProgress(k1_2 parent, List list) {
        List<v0_2> updates = (List<v0_2>) list;
        int typeMask = 0;
        for (v0_2 animation : updates) {
            typeMask |= animation.a.c();
        }
        if (BitFlags.hasFlag(typeMask, 8)) {
            for (InsetsAnimationTarget target : (Iterable<InsetsAnimationTarget>) (Iterable) targets) {
                k1_2 computed = computeInsetsForViews(parent, target.getView(), rootView);
                if (computed != null) {
                    target.onInsetsChanged(computed);
                }
            }
        }
        return parent;
    }
}
