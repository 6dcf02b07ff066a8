// Stand-in for the messenger client's action-bar menu item (outside code): the host menu it belongs
// to and its id (app.util.ActionItemFactory builds a list of them).
package org.telegram.ui.ActionBar;

import android.content.Context;

public class ActionItem {
    public final ActionItemHost host;
    public final int id;

    public ActionItem(Context context, int backgroundColor, Object menu, Object icon, Object text, ActionItemHost host, int id) {
        this.host = host;
        this.id = id;
    }
}
