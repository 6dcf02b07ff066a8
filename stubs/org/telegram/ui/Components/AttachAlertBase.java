// Stand-in for the messenger client's AttachAlertBase (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class AttachAlertBase {

    public void setEditingMessage(Object p0, int p1) {}

    public boolean isShowing() { return false; }
}
