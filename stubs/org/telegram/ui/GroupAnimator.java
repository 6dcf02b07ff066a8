// Stand-in for a group animation of the messenger client (outside code, renamed in the commit).
package org.telegram.ui;

import android.view.ViewGroup;

public class GroupAnimator {
    public ViewGroup container;
    public float startValue;
    public float endValue;
}
