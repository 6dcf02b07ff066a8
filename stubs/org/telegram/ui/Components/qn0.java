// Stand-in for the messenger client's popup with a show animation (short name qn0) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

import android.view.View;

public class qn0 {
    /** Show progress, 0 hidden to 1 shown. */
    public float r;
    public View y;
    public View s;
    public View v;
}
