// Stand-in for the messenger client's menu view (short name kx0) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

public class kx0 extends FrameLayout {
    public int resets;

    public kx0(Context context) {
        super(context);
    }

    /** Resets the menu to its first page. */
    public void g() {
        resets++;
    }
}
