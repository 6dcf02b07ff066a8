// Stand-in for a hideable view of the messenger client (outside code, renamed in the commit).
package org.telegram.ui;

import android.content.Context;
import android.view.View;

public class HideableView extends View {

    public HideableView(Context context) {
        super(context);
    }
}
