// Stand-in for a fading view of the messenger client (outside code, renamed in the commit).
package org.telegram.ui;

import android.content.Context;
import android.view.View;

public class FadeOutView extends View {
    public boolean fading;

    public FadeOutView(Context context) {
        super(context);
    }
}
