// Stand-in for a messenger client view that forwards its touches (outside code, as the commit
// names it): a view with the state of the touch being forwarded.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

public class TouchForwardingView extends View {
    public Object touchState;

    public TouchForwardingView(Context context) {
        super(context);
    }
}
