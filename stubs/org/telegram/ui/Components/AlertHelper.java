// Stand-in for a messenger client piece, a helper that shows client dialogs by id (outside code): only what the commit's merged
// ClickDispatcher uses.
package org.telegram.ui.Components;

public class AlertHelper {
    public static void showDialog(org.telegram.ui.AccountFragment fragment, int id, Object onDone, Object extra) {
    }
}
