/*
 * When a dialog closes, clears a static active-dialog reference. Mode 0 clears
 * Preconditions.activeDialog and other modes DialogHelper.activeDialog. Focus then goes back to
 * the stored view.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

public final class DismissFocusListener implements DialogInterface.OnDismissListener {
    public final int mode;
    /**
     * May be null, in which case focus is left alone.
     */
    public final View focusView;

    public DismissFocusListener(int mode, View view) {
        this.mode = mode;
        this.focusView = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (this.mode != 0) {
            DialogHelper.activeDialog = null;
            View view = this.focusView;
            if (view != null) {
                view.requestFocus();
                return;
            }
            return;
        }
        Preconditions.activeDialog = null;
        View focusView = this.focusView;
        if (focusView != null) {
            focusView.requestFocus();
        }
    }
}
