// Stand-in for the messenger client's Interpolators (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class Interpolators {

    public static final android.animation.TimeInterpolator DECELERATE = new android.view.animation.DecelerateInterpolator();

    public static final android.view.animation.Interpolator EASE_OUT = new android.view.animation.DecelerateInterpolator();
}
