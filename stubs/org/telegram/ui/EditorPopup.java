// Stand-in for the messenger client's EditorPopup (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class EditorPopup {
    public boolean dismissed;

    public void dismiss() {
        dismissed = true;
    }
}
