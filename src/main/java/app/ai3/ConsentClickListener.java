/*
 * Turns a button press in a consent alert into a Boolean for the callback, the mode choosing both
 * the answer and whether flags[0] is raised. A raised flags[0] makes a DismissListener holding the
 * same array skip its FALSE report.
 */
package app.ai3;

import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.DialogClickListener;

public final class ConsentClickListener implements DialogClickListener {
    public final int mode;
    public final Utilities.Callback callback;
    public final boolean[] flags;

    public ConsentClickListener(Utilities.Callback callback, boolean[] flags, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Same result as the other constructor; only the argument order differs.
     */
    public ConsentClickListener(boolean[] flags, Utilities.Callback callback, int mode) {
        this.mode = mode;
        this.flags = flags;
        this.callback = callback;
    }

    @Override
    public final void onClick(AlertDialog dialog, int which) {
        switch (mode) {
            case 0: {
                flags[0] = true;
                // Only mode 0 stores consent under "ai_consent"; mode 4 answers TRUE without
                // storing it.
                LuckgramSettings.putBoolean2("ai_consent", true);
                callback.run(Boolean.TRUE);
                break;
            }
            case 1: {
                flags[0] = true;
                callback.run(Boolean.FALSE);
                break;
            }
            case 2:
                callback.run(flags[0]);
                break;
            case 3:
                // The callback runs before flags[0] is set, so it still reads false if it checks
                // the array.
                callback.run(Boolean.TRUE);
                flags[0] = true;
                dialog.dismiss();
                break;
            case 4: {
                flags[0] = true;
                callback.run(Boolean.TRUE);
                break;
            }
            default: {
                flags[0] = true;
                callback.run(Boolean.FALSE);
                break;
            }
        }
    }
}
