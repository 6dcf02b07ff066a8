// Stand-in for a messenger client view (outside code, renamed in the commit as
// app.ui.extras.BaseLockableView): a themed view built with its resources provider.
package app.ui.extras;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.h6_2;

public class BaseLockableView extends FrameLayout {
    public final h6_2 resourcesProvider;

    public BaseLockableView(Context context, h6_2 resourcesProvider, boolean flag) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }
}
