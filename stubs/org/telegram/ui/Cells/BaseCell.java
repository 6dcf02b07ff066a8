// Stand-in for a base cell of the messenger client (outside code, renamed in the commit).
package org.telegram.ui.Cells;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.view.View;

public class BaseCell extends FrameLayout {
    public View contentView;
    public Drawable backgroundDrawable;

    public BaseCell(Context context) {
        super(context);
        contentView = this;
    }
}
