// Stand-in for a slider of the messenger client (outside code, renamed in the commit).
package app.task;

import android.animation.Animator;

public class SliderControl {
    public Animator positionAnimator;
    public int selectedIndex;
    public int pendingIndex = -1;
    public android.widget.ImageView[] icons = new android.widget.ImageView[0];
    public boolean changed;

    public void select(int index) {
        selectedIndex = index;
    }
}
