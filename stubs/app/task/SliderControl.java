// Stand-in for a slider of the messenger client (outside code, renamed in the commit).
package app.task;

import android.animation.Animator;

public class SliderControl {
    public Animator positionAnimator;
    public int selectedIndex;
    public int pendingIndex = -1;
}
