// Stand-in for a messenger client number input (outside code).
package app.inputs;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.Components.EditTextBoldCursor;

public class NumberInputView extends FrameLayout {
    public final EditTextBoldCursor editText;

    public NumberInputView(Context context) {
        super(context);
        editText = new EditTextBoldCursor(context);
        addView(editText);
    }
}
