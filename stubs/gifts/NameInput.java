// Stand-in for the messenger client's NameInput (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class NameInput extends android.widget.EditText {
    public NameInput(android.content.Context context) {
        super(context);
    }
}
