// Stand-in for an animated child of the messenger client (outside code, renamed in the commit).
package org.telegram.ui;

import android.content.Context;
import android.view.View;

public class ChildAnimator extends View {
    public float value;

    public ChildAnimator(Context context) {
        super(context);
    }

    public static void applyState(ChildAnimator child, float start, float end) {
        child.value = start;
    }
}
