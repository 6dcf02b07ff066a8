package app.tasks;

import org.telegram.luckgram.callrec.RecordButton;
import org.telegram.messenger.AndroidUtilities;

/**
 * Runnable whose job is chosen by kind. Kind 2: refreshes a call-recording button every 500 ms
 * while it is recording, so the elapsed time and the blinking dot move. Kind 1: starts the
 * round-video editor's preview playback.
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
            case 1: {
                app.zendevex.ZendeVexEditDialog dialog = (app.zendevex.ZendeVexEditDialog) target;
                if (dialog.player != null) {
                    dialog.player.C();
                }
                break;
            }
            default:
                break;
        }
    }
}
