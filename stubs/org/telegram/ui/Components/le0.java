// Stand-in for the messenger client's AnimatedFloat-like value (outside code, short name le0):
// b(value, target, animated) sets the value and redraws its view.
package org.telegram.ui.Components;

import android.view.View;

public class le0 {
    public final View parent;
    public float value;

    public le0(View parent) {
        this.parent = parent;
    }

    public void b(float value, float target, boolean animated) {
        this.value = target;
        if (parent != null) {
            parent.invalidate();
        }
    }
}
