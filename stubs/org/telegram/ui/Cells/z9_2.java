// Stand-in for a messenger client animator listener with kinds (short name z9_2, outside code).
// Kind 17: at the end of the fade, the quick-replies sheet's dimming view is hidden.
package org.telegram.ui.Cells;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class z9_2 extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public z9_2() {
        this(null, 0);
    }

    public z9_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
