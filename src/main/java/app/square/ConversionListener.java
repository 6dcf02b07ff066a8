/*
 * Links a MediaController video conversion to a CompletionListener. The converter polls the shared
 * one-element cancel flag, and each write report is posted to the UI thread as a
 * ProgressUpdateTask until that flag becomes true.
 */
package app.square;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaController;

import app.ai3.CompletionListener;
import app.zendevex.ProgressUpdateTask;

public final class ConversionListener implements MediaController.VideoConvertorListener {
    /**
     * This is an array so that its owner can set element 0 after handing it over, and the
     * converter sees the change on its next poll.
     */
    public final boolean[] cancelFlag;
    public final CompletionListener callback;

    public ConversionListener(boolean[] cancelFlag, CompletionListener callback) {
        this.cancelFlag = cancelFlag;
        this.callback = callback;
    }

    @Override
    public boolean checkConversionCanceled() {
        return cancelFlag[0];
    }

    @Override
    public void didWriteData(long totalBytes, final float progress) {
        if (!cancelFlag[0]) {
            AndroidUtilities.runOnUIThread(new ProgressUpdateTask(cancelFlag, callback, progress, 3));
        }
    }
}
