// Stand-in for the messenger client's emoji text field (the editor that zi_2.o1() and vi.l_2.f give): text, inner EditText, selection.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

public class EmojiField {
    public final EditText editText;

    public EmojiField(Context context) {
        editText = new EditText(context);
    }

    public android.text.Editable getText() {
        return editText.getText();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setSelection(int position) {
        editText.setSelection(position);
    }
}
