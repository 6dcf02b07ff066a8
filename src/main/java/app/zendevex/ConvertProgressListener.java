/*
 * Connects the video convertor's callbacks to the edit dialog: cancellation is read from the job,
 * and each progress report goes to the UI thread as a kind-0 ProgressUpdateTask.
 */
package app.zendevex;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MediaController;

public final class ConvertProgressListener implements MediaController.VideoConvertorListener {
    public final ConvertJob job;
    public final ConvertContext context;

    public ConvertProgressListener(ConvertJob job, ConvertContext context) {
        this.job = job;
        this.context = context;
    }

    @Override
    public boolean checkConversionCanceled() {
        return job.cancelled;
    }

    @Override
    public void didWriteData(long totalSize, float progress) {
        // Progress after a cancel is dropped here, and the posted task checks again because a
        // cancel can land in between.
        if (job.cancelled) return;
        AndroidUtilities.runOnUIThread(new ProgressUpdateTask(this, context, progress, 0));
    }
}
