// Stand-in for the messenger client's RadioColorCell (outside code, short name k6_2): a radio
// button row. a(checkColor, textColor) sets the colours, b(text, checked) the text and state.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.RadioButton;

import org.telegram.ui.ActionBar.h6_2;

public class k6_2 extends RadioButton {
    public k6_2(Context context, h6_2 resourcesProvider) {
        super(context);
    }

    public void a(int checkColor, int textColor) {
        setTextColor(textColor);
    }

    public void b(CharSequence text, boolean checked) {
        setText(text);
        setChecked(checked);
    }
}
