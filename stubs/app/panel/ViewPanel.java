// Stand-in for a panel of the messenger client (outside code, renamed in the commit).
package app.panel;

import android.view.View;

public class ViewPanel {
    public View panelView;
}
