// Stand-in for the messenger client's AttachActionView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class AttachActionView {

    public AttachActionView(extras.AttachAlert p0, Object p1) {
    }
}
