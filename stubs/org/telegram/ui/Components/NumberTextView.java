// Stand-in for the messenger client's NumberTextView (outside code): shows a number, animating
// changes. a(number, animated) sets it.
package org.telegram.ui.Components;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class NumberTextView extends TextView {
    public int number;

    public NumberTextView(Context context) {
        super(context);
    }

    public void a(int value, boolean animated) {
        number = value;
        setText(String.valueOf(value));
    }

    public void setCenterAlign(boolean center) {
        setGravity(center ? Gravity.CENTER : Gravity.START);
    }

    /** Text size in dp. */
    public void setTextSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }
}
