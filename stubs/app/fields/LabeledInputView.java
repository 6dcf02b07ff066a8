// Stand-in for a messenger client input view with an outlined frame (outside code).
package app.fields;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.Components.EditTextBoldCursor;

public class LabeledInputView extends FrameLayout {
    public final EditTextBoldCursor editText;
    public final FieldOutline outline = new FieldOutline();

    public LabeledInputView(Context context) {
        super(context);
        editText = new EditTextBoldCursor(context);
        addView(editText);
    }
}
