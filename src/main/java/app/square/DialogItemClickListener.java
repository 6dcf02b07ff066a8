/*
 * Links a list dialog to a list of runnables: tapping item which posts runnables.get(which) to the
 * UI thread through AndroidUtilities.runOnUIThread.
 */
package app.square;

import android.content.DialogInterface;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;

public final class DialogItemClickListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final ArrayList runnables;
    
    public DialogItemClickListener(final ArrayList runnables, final int action) {
        this.action = action;
        this.runnables = runnables;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // which is the tapped item's position and must be a valid index into runnables, or
        // ArrayList.get throws before anything is posted.
        switch (action) {
            case 0: {
                AndroidUtilities.runOnUIThread((Runnable)runnables.get(which));
                break;
            }
            case 1: {
                AndroidUtilities.runOnUIThread((Runnable)runnables.get(which));
                break;
            }
            default: {
                AndroidUtilities.runOnUIThread((Runnable)runnables.get(which));
                break;
            }
        }
    }
}
