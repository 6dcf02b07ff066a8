// Stand-in for the list library's linear smooth scroller (library internals, renamed in the
// commit): distanceToReveal gives how far to scroll so the view's top meets the list's top
// padding; durationFor gives the time for a distance at the library's 25 ms per inch.
package app.scrolling;

import android.content.Context;
import android.view.View;

public class LinearScroller extends PositionScroller {
    public final float millisPerPixel;

    public LinearScroller(Context context) {
        this.millisPerPixel = 25f / context.getResources().getDisplayMetrics().densityDpi;
    }

    public int distanceToReveal(int snapPreference, View view) {
        if (view == null || !(view.getParent() instanceof View)) {
            return 0;
        }
        return ((View) view.getParent()).getPaddingTop() - view.getTop();
    }

    public int durationFor(int distance) {
        return (int) Math.ceil(Math.abs(distance) * millisPerPixel);
    }
}
