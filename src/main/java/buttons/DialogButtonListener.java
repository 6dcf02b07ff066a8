package buttons;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;

/**
 * Cancel button of a double space dialog; kind names it (9: main passcode check, 10: second
 * passcode). It closes the dialog.
 */
public final class DialogButtonListener implements d2_2 {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        dialog.dismiss();
    }
}
