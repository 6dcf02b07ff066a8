// Stand-in for a messenger client text view with a glow effect (outside code, renamed in the
// commit as messages.MessageText): a TextView; the commit reads only whether the effect is on.
package messages;

import android.content.Context;
import android.widget.TextView;

public class MessageText extends TextView {
    public boolean effectEnabled;

    public MessageText(Context context) {
        super(context);
    }
}
