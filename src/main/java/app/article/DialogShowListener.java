package app.article;

import android.content.DialogInterface;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * Dialog-shown listener; kind names the dialog. Kinds 1 (quick-reply editor), 2 and 3 (cloud
 * backup password), 5 and 6 (double space passcode) all do the same: focus the dialog's input
 * field and open the keyboard.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final View field;

    public DialogShowListener(int kind, View field) {
        this.kind = kind;
        this.field = field;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            default:
                field.requestFocus();
                AndroidUtilities.showKeyboard(field);
                return;
        }
    }
}
