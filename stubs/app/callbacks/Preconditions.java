// Stand-in for a messenger client dialog helper (outside code, renamed in the commit as
// app.callbacks.Preconditions): activeDialog is the dialog it has open.
package app.callbacks;

public class Preconditions {
    public static android.app.Dialog activeDialog;
}
