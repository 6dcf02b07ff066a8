// Stand-in for the messenger client's SearchEditText (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.reactions;

public class SearchEditText extends android.widget.EditText {

    public SearchEditText(android.content.Context context) {
        super(context);
    }
}
