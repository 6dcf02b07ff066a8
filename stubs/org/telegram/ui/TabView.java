// Stand-in for a tab view of the messenger client (outside code, renamed in the commit).
package org.telegram.ui;

import android.view.View;

public class TabView {
    public View overlayView;
}
