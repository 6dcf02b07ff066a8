// Stand-in for the messenger client's interpolator constants (outside code, short name s1_2):
// w is the ease-out curve the keyboard inset animation uses.
package org.telegram.ui.ActionBar;

import android.view.animation.DecelerateInterpolator;

public final class s1_2 {
    public static final DecelerateInterpolator w = new DecelerateInterpolator(1.5f);
}
