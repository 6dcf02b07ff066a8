// Stand-in for the messenger client's limit dialog header row (app.ui.extras.LimitHeaderView) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.extras;

import android.content.Context;
import android.widget.FrameLayout;

public class LimitHeaderView extends FrameLayout {
    public LimitHeaderView(Context context) {
        super(context);
    }
}
