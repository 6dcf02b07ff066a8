// Stand-in for the messenger client's radio-button row cell (outside code, short name Cells.i6_2):
// a text with a radio mark; a(checked) switches the mark.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.RadioButton;

public class i6_2 extends RadioButton {
    public i6_2(Context context) {
        super(context);
    }

    public void a(boolean checked) {
        setChecked(checked);
    }
}
