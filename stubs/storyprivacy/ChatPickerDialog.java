// Stand-in for the messenger client's ChatPickerDialog (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class ChatPickerDialog extends android.app.Dialog {
    public ChatPickerDialog(android.content.Context context, Object account, Object pickerState, Object peer, Object callback, Object resources) {
        super(context);
    }

}
