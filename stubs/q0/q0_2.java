// Stand-in for the support library's insets-animation constants before API 30 (outside code,
// short name q0.q0_2): e is the curve of a keyboard show animation.
package q0;

import android.view.animation.PathInterpolator;

public final class q0_2 {
    public static final PathInterpolator e = new PathInterpolator(0f, 1.1f, 0f, 1f);
}
