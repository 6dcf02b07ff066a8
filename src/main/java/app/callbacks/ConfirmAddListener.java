package app.callbacks;

import app.community.AddToCommunitySheet;

import org.telegram.messenger.Utilities;

/**
 * Merged confirm action; kind picks it. Kind 1: the add-to-community confirmation was accepted, so
 * the sheet runs the callback with the same flag and closes.
 */
public final class ConfirmAddListener implements Runnable {
    public final Object target;
    public final Object callback;
    public final boolean flag;
    public final int kind;

    public ConfirmAddListener(Object target, Object callback, boolean flag, int kind) {
        this.target = target;
        this.callback = callback;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((AddToCommunitySheet) target).confirmAdd((Utilities.Callback) callback, flag, false);
                break;
            default:
                break;
        }
    }
}
