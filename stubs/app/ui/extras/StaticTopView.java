// Stand-in for the messenger client's premium features preview (outside code, renamed in the commit as app.ui.extras.StaticTopView): a page's top view that does not slide.
package app.ui.extras;

import android.content.Context;
import android.view.View;

public class StaticTopView extends View {
    public StaticTopView(Context context) {
        super(context);
    }
}
