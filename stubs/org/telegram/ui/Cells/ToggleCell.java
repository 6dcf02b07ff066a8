// Stand-in for a toggle cell of the messenger client (outside code, renamed in the commit).
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class ToggleCell extends View {
    public Object animator;

    public ToggleCell(Context context) {
        super(context);
    }

    public boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value, boolean animated) {
        checked = value;
        invalidate();
    }
}
