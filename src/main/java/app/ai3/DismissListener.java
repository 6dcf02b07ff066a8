/*
 * Sends FALSE to the callback when the dialog is dismissed while flags[0] is still false, so the
 * caller gets an answer even if no button recorded one.
 */
package app.ai3;

import android.content.DialogInterface;

import org.telegram.messenger.Utilities;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Utilities.Callback callback;
    public final boolean[] flags;

    /**
     * Defaults to mode 2, the only mode that tolerates a null callback.
     */
    public DismissListener(Utilities.Callback callback, boolean[] flags) {
        mode = 2;
        this.callback = callback;
        this.flags = flags;
    }

    public DismissListener(boolean[] flags, Utilities.Callback callback, int mode) {
        this.mode = mode;
        this.flags = flags;
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                // Modes 0 and 1 also raise the flag, so a repeated dismiss cannot report twice;
                // mode 2 and the default leave it unset.
                if (!flags[0]) {
                    flags[0] = true;
                    callback.run(Boolean.FALSE);
                }
                break;
            case 1:
                if (!flags[0]) {
                    callback.run(Boolean.FALSE);
                    flags[0] = true;
                }
                break;
            case 2: {
                if (callback != null && !flags[0]) {
                    callback.run(Boolean.FALSE);
                }
                break;
            }
            default:
                if (!flags[0]) {
                    callback.run(Boolean.FALSE);
                }
                break;
        }
    }
}
