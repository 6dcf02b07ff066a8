// Stand-in for the messenger client's ActionPopup (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class ActionPopup {

    public void addGap() {}
    public void show() {}

    public static org.telegram.ui.Components.ActionPopup make(Object p0, Object p1, android.view.View p2) { return null; }
}
