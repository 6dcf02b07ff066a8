// Stand-in for a divider cell of the messenger client (outside code, renamed in the commit).
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class DividerCell extends View {
    public Object animator;

    public DividerCell(Context context) {
        super(context);
    }
}
