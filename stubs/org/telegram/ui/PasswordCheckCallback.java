// Stand-in for the messenger client's password check callback of the gift sheet (outside code): runs
// once the two-step password has been loaded.
package org.telegram.ui;

public class PasswordCheckCallback implements Runnable {
    public final Object sheet;
    public final Object items;
    public final Object progress;
    public final TwoStepVerificationActivity activity;

    public PasswordCheckCallback(Object sheet, Object items, Object progress, TwoStepVerificationActivity activity) {
        this.sheet = sheet;
        this.items = items;
        this.progress = progress;
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
