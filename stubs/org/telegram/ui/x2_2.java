// Stand-in for a messenger client row container (outside code, short name x2_2): e is the
// content row that a scroll view measures; a() refreshes it after a scroll.
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class x2_2 extends FrameLayout {
    public View e;

    public x2_2(Context context) {
        super(context);
        e = new LinearLayout(context);
        addView(e);
    }

    public void a() {
        e.invalidate();
    }
}
