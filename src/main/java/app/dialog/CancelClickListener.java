package app.dialog;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;

/**
 * Cancel button of a dialog; kind names the dialog (2: cloud restore password, 3: cloud backup
 * password). It closes the dialog; the password fields go with it.
 */
public final class CancelClickListener implements d2_2 {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
