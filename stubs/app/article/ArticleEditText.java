// Stand-in for the messenger client's ArticleEditText (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

import android.content.Context;
import android.widget.EditText;

public class ArticleEditText extends EditText {
    public ArticleEditText(Context context) {
        super(context);
    }

    /** Makes this field the one being edited. */
    public void activate() {
        requestFocus();
    }
}
