// Stand-in for a text view helper of the support library (outside code, renamed in the commit): holds its view.
package text;

import android.widget.TextView;

public class TextHelper {
    public final TextView view;

    public TextHelper(TextView view) {
        this.view = view;
    }
}
