// Stand-in for the messenger client's CubicBezierInterpolator (outside code, short name ps): an
// interpolator along a cubic Bezier curve from (0,0) to (1,1); f, g and h are shared curves the
// commit passes to animators (default, ease-out, ease-out-quint).
package org.telegram.ui.Components;

import android.view.animation.PathInterpolator;

public class ps extends PathInterpolator {

    public static final ps f = new ps(0.25f, 0.1f, 0.25f, 1f);
    public static final ps g = new ps(0f, 0f, 0.58f, 1f);
    public static final ps h = new ps(0.23f, 1f, 0.32f, 1f);
    /** Ease-in (used for fade-outs). */
    public static final ps i = new ps(0.42f, 0f, 1f, 1f);

    public ps(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}
