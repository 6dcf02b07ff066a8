/*
 * Runs one of two static handlers on the held target, chosen by the mode given at construction.
 */
package app.callbacks2;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final TargetHost target;

    public ActionRunnable(TargetHost target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 selects the primary handler; every other value, including negatives, falls to the
        // secondary one.
        switch (this.mode) {
            case 0:
                TargetHost.handlePrimaryAction(this.target);
                return;
            default:
                TargetHost.handleSecondaryAction(this.target);
                return;
        }
    }
}
