// Stand-in for a row of two buttons of the messenger client (outside code, renamed in the commit).
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

public class ButtonRowCell extends View {
    public View primaryView;
    public View secondaryView;
    public View selectedButton;

    public ButtonRowCell(Context context) {
        super(context);
    }
}
