// Stand-in for the messenger client's animated colour (outside code, short name f5_2): a(color,
// instant) gives the colour to draw now; the stand-in does not animate, so it is the target.
package org.telegram.ui.Components;

import android.view.View;

public class f5_2 {
    public final View parent;
    public int color;

    public f5_2(View parent) {
        this.parent = parent;
    }

    public int a(int color, boolean instant) {
        this.color = color;
        return color;
    }
}
