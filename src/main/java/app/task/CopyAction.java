/*
 * Dialog button that puts its text on the clipboard when pressed, whichever button it is attached
 * to.
 */
package app.task;

import android.widget.Toast;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;

import app.ai3.AiErrorMessages;

/**
 * Dialog button that copies its text to the clipboard.
 */
public final class CopyAction implements d2_2 {
    public final String text;

    public CopyAction(String text) {
        this.text = text;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        // The toast appears only when addToClipboard reports success; otherwise the press shows
        // nothing.
        if (AndroidUtilities.addToClipboard(text)) {
            Toast.makeText(ApplicationLoader.applicationContext, AiErrorMessages.localize("\u5df2\u590d\u5236", "Copied"), Toast.LENGTH_SHORT).show();
        }
    }
}
