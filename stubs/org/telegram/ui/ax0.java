// Stand-in for the messenger client's message transition animation (short name ax0) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

import android.view.View;

public class ax0 {
    /** Progress, 0 to 1. */
    public float y;
    public View c;
    public View d;
    public int ends;

    /** Ends the transition. */
    public void e() {
        ends++;
    }
}
