// Stand-in for the messenger client's ProfileActivity (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class ProfileActivity extends org.telegram.ui.ActionBar.BaseFragment {
    public org.telegram.ui.Components.UndoView undoView;

    public ProfileActivity(android.os.Bundle p0, Object p1) {
        super(p0);
    }

    public static Object argumentsFor(Object p0) { return null; }
}
