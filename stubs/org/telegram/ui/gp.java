// Stand-in for the messenger client's screen with a toggled panel (short name gp) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

import android.view.View;

public class gp {
    /** The panel that is shown or hidden at the end of the toggle animation. */
    public View M;
}
