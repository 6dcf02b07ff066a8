package app.callbacks;

import app.quickreplies.QuickRepliesFragment;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.Components.EditTextBoldCursor;

/**
 * Dialog button callback; kind picks the action. Kind 5: Save in the quick-reply edit dialog
 * stores the field's text (new reply when index is negative).
 */
public final class Upload implements d2_2 {
    public final Object target;
    public final Object field;
    public final int index;
    public final int kind;

    public Upload(Object target, Object field, int index, int kind) {
        this.target = target;
        this.field = field;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        switch (kind) {
            case 5:
                QuickRepliesFragment.saveReply((QuickRepliesFragment) target, (EditTextBoldCursor) field, index);
                return;
            default:
                return;
        }
    }
}
