// Stand-in for the messenger client's file message transition animation (short name jf1) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

import android.view.View;

public class jf1 {
    /** Progress, 0 to 1. */
    public float x;
    public View b;
    public View c;
    public int ends;

    public void e() {
        ends++;
    }
}
