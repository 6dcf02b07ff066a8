package tasks;

import org.telegram.messenger.AndroidUtilities;

/**
 * Wraps a runnable. Kind 2: the wrapped task is handed on to the UI thread (used after a
 * background link-status answer).
 */
public final class WrappedTask implements Runnable {
    public final int kind;
    public final Runnable task;

    public WrappedTask(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        AndroidUtilities.runOnUIThread(task);
    }
}
