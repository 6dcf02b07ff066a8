// Stand-in for the messenger client's InputField (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package inputs;

public class InputField extends android.widget.EditText {
    public InputField(android.content.Context context) {
        super(context);
    }
}
