// Stand-in for a messenger client class (outside code, renamed into app.listeners: runs an action when a dialog is cancelled): only what the commit's merged
// result callback uses.
package app.listeners;

public class CancelListener implements android.content.DialogInterface.OnCancelListener {
    public final Runnable action;
    public final int kind;

    public CancelListener(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        action.run();
    }
}
