// Stand-in for a messenger client header row of a list screen (outside code, renamed in the commit
// as app.ui.extras.AddKeywordClickListener): a view made for its owner.
package app.ui.extras;

import android.content.Context;
import android.widget.FrameLayout;

public class AddKeywordClickListener extends FrameLayout {
    public final Object owner;

    public AddKeywordClickListener(Object owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
