// Stand-in for the messenger client's user/chat row cell (short name ta_2, outside code): avatar,
// name and a second line. d(object, name, status, divider) fills it; object is the user or chat.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ta_2 extends LinearLayout {
    public final TextView nameView;
    public final TextView statusView;
    public Object currentObject;
    public boolean needDivider;

    public ta_2(int padding, int checkBoxType, Context context, boolean admin) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(48, 16, 48, 16);
        nameView = new TextView(context);
        statusView = new TextView(context);
        addView(nameView);
        addView(statusView);
    }

    public void d(Object object, CharSequence name, CharSequence status, boolean divider) {
        currentObject = object;
        needDivider = divider;
        nameView.setText(name);
        statusView.setText(status);
    }
}
