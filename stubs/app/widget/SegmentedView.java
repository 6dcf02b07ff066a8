// Stand-in for the messenger client's segmented control (app.widget.SegmentedView) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.widget;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public class SegmentedView {
    public final ArrayList<ValueAnimator> runningAnimators = new ArrayList<>();
    public boolean lastFinishedSelected;

    public static void onAnimationFinished(SegmentedView view, boolean selected) {
        view.lastFinishedSelected = selected;
    }
}
