// Stand-in for the messenger client's tooltip view (short name t21) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

public class t21 extends FrameLayout {
    public t21(Context context) {
        super(context);
    }
}
