// Stand-in for the messenger client's voice message transition animation (short name h61) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

import android.view.View;

import org.telegram.ui.Cells.u1_2;

public class h61 {
    /** Progress, 0 to 1. */
    public float s;
    public View b;
    public View c;
    public View y;
    public boolean R_2;
    public u1_2 M;
    public int ends;

    public void e() {
        ends++;
    }
}
