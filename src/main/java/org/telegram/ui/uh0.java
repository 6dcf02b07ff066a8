// Stand-in for the messenger client's main-tab page interface (outside code, short name uh0): a
// screen hosted as a tab of the main screen. y() gives its tab info, S() says whether it lets the
// tab bar take a touch, r() scrolls it back to the top when its tab is tapped again.
package org.telegram.ui;

import android.view.MotionEvent;

import app.tabs.TabInfo;

public interface uh0 {
    TabInfo y();

    boolean S(MotionEvent ev, boolean ignoreDisabled);

    void r();
}
