// Stand-in for the messenger client's AnimatedFloat (outside code, renamed into app.animation):
// a 0..1 value that animates towards its target over the duration, redrawing the view.
package app.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

public class ProgressAnimator {
    public final View parent;
    public final TimeInterpolator interpolator;
    public final long duration;
    public float value;

    public ProgressAnimator(View parent, TimeInterpolator interpolator, long duration) {
        this.parent = parent;
        this.interpolator = interpolator;
        this.duration = duration;
    }
}
