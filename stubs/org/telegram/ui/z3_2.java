// Stand-in for the messenger client's chat panel with a show animation (short name z3_2) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class z3_2 {
    /** Show progress, 0 to 1. */
    public float x;
    /** Whether the panel's views were created. */
    public boolean n;
    public int updates;

    /** Creates the panel's views. */
    public void n() {
        n = true;
    }

    /** Updates the panel for the current progress. */
    public void i() {
        updates++;
    }

    /** Finishes the animation. */
    public void h() {
    }
}
