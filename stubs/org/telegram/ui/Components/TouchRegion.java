// Stand-in for a touchable region of the messenger client's views (outside code, as the commit
// names it): the rectangle that a forwarded touch is tested against.
package org.telegram.ui.Components;

public class TouchRegion {
    public final android.graphics.RectF bounds = new android.graphics.RectF();
}
