// Stand-in for the messenger client's DismissHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package handlers;

public class DismissHandler implements android.content.DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
    }


    public DismissHandler(int p0, org.telegram.ui.web.ValueCallback p1, org.telegram.ui.Components.NumberPicker p2) {
    }
}
