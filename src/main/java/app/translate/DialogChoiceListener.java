/*
 * Turns a dialog click into a `BooleanCallback` result. Mode 0 always reports true and any other
 * mode reports false; the dialog and the button index are ignored.
 */
package app.translate;

import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.ActionBar.AlertDialog;

public final class DialogChoiceListener implements d2_2 {
    public final int mode;
    public final BooleanCallback callback;

    public DialogChoiceListener(BooleanCallback booleanCallback, int mode) {
        this.mode = mode;
        this.callback = booleanCallback;
    }

    @Override
    public final void l(AlertDialog dialog, int which) {
        switch (this.mode) {
            case 0:
                this.callback.run(true);
                return;
            default:
                this.callback.run(false);
                return;
        }
    }
}
