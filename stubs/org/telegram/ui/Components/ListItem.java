// Stand-in for the messenger client's ListItem (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class ListItem {

    public Runnable payload;
    public int type;
    public boolean checked;
}
