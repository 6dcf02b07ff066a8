/*
 * Runnable that opens the soft keyboard for a text field. ProxyManager.showAddProxyDialog posts it
 * with mode 0 after requesting focus itself.
 */
package app.proxy;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.Components.EditTextBoldCursor;

public final class ShowKeyboardTask implements Runnable {

    public final int mode;
    public final EditTextBoldCursor cursor;

    public ShowKeyboardTask(int mode, EditTextBoldCursor cursor) {
        this.mode = mode;
        this.cursor = cursor;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        EditTextBoldCursor editTextBoldCursor = this.cursor;
        // Mode 1 requests focus before showing the keyboard. Every other value only shows the
        // keyboard and relies on the caller having focused the field.
        switch (mode) {
            case 1:
                editTextBoldCursor.requestFocus();
                AndroidUtilities.showKeyboard(editTextBoldCursor);
                break;
            default:
                AndroidUtilities.showKeyboard(editTextBoldCursor);
                break;
        }
    }
}
