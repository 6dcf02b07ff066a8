package app.callbacks;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.quickreplies.QuickReplyAdapter;

import org.telegram.ui.Components.df_2;

/**
 * Click listener; kind picks the action. Kind 6: a tap on a quick reply in the sheet inserts it
 * into the chat input at the cursor (replacing a selection) and closes the sheet.
 */
public final class InsertReplyListener implements View.OnClickListener {
    public final Object target;
    public final Object holder;
    public final Object value;
    public final int kind;

    public InsertReplyListener(Object target, Object holder, Object value, int kind) {
        this.target = target;
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                QuickReplyAdapter adapter = (QuickReplyAdapter) target;
                adapter.dialog.dismiss();
                EditText field = ((df_2) holder).a.messageEditText;
                String text = (String) value;
                if (field == null || text == null || text.isEmpty()) {
                    return;
                }
                Editable editable = field.getText();
                int start = Math.max(0, Math.min(field.getSelectionStart(), field.getSelectionEnd()));
                int end = Math.max(0, Math.max(field.getSelectionStart(), field.getSelectionEnd()));
                editable.replace(start, end, text);
                field.setSelection(start + text.length());
                field.requestFocus();
                return;
            }
            default:
                return;
        }
    }
}
