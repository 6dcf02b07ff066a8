package app.tasks;

import org.telegram.luckgram.callrec.RecordButton;
import org.telegram.messenger.AndroidUtilities;

/**
 * Runnable whose job is chosen by kind. Kind 2: refreshes a call-recording button every 500 ms
 * while it is recording, so the elapsed time and the blinking dot move.
 */
public final class HolderWrapper implements Runnable {
    public final Object target;
    public final int kind;

    public HolderWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                RecordButton button = (RecordButton) target;
                button.updateState();
                button.invalidate();
                if (button.recording) {
                    AndroidUtilities.runOnUIThread(this, 500L);
                }
                break;
            }
            default:
                break;
        }
    }
}
