// Stand-in for the messenger client's AttachAlertBase (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class AttachAlertBase {
    /** Listener of taps in the attach menu: the position and the tapped cell. */
    public interface MenuCallback {
        void onItemClick(int position, android.view.View view);
    }

    /** The gallery page of the alert. */
    public static class PhotoLayout {
        public int lastMenuItem;

        public void onMenuItemClick(int id) {
            lastMenuItem = id;
        }
    }

    public MenuCallback menuCallback;
    public PhotoLayout photoLayout;
    public android.content.Context context;

    public android.content.Context getContext() { return context; }


    public void setEditingMessage(Object p0, int p1) {}

    public boolean isShowing() { return false; }
}
