// Stand-in for the messenger client's check box cell (outside code, named CheckableCell in the
// commit): a row with a text and a check box.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.CheckBox;

public class CheckableCell extends CheckBox {
    public CheckableCell(Context context) {
        super(context);
    }
}
