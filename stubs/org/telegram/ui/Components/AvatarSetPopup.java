// Stand-in for the messenger client's AvatarSetPopup (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class AvatarSetPopup {

    public final Object container;
    public final Object resources;

    public static AvatarSetPopup of(org.telegram.ui.AccountFragment fragment) { return new AvatarSetPopup(fragment, null); }

    public AvatarSetPopup(Object container, Object resources) {
        this.container = container;
        this.resources = resources;
    }

    public ToastBuilder createSimple(int rawResId, int size, CharSequence text) {
        return new ToastBuilder();
    }
}
