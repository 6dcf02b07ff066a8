// Stand-in for the messenger client's EditTextBoldCursor (outside code): an EditText with a
// settable cursor colour and width.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

public class EditTextBoldCursor extends EditText {
    public int cursorColor;

    public int getEditTextSelectionEnd() {
        return getSelectionEnd();
    }

    public float cursorWidth = 2f;
    public int cursorSize;

    public EditTextBoldCursor(Context context) {
        super(context);
    }

    public void setCursorColor(int color) {
        cursorColor = color;
        invalidate();
    }

    public void setCursorWidth(float width) {
        cursorWidth = width;
    }

    public void setCursorSize(int value) {
        cursorSize = value;
    }

    /** Underline colours: normal, focused, error. */
    public int lineColor;
    public int activeLineColor;
    public int errorLineColor;

    public void setLineColors(int color, int active, int error) {
        lineColor = color;
        activeLineColor = active;
        errorLineColor = error;
        invalidate();
    }
}
