// Stand-in for the messenger client's AvatarSetPopup (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class AvatarSetPopup {

    public static org.telegram.ui.Components.ToastBuilder of(org.telegram.ui.AccountFragment p0) { return null; }

    public AvatarSetPopup(Object p0, Object p1) {
    }
}
