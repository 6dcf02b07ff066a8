/*
 * Its failure flag combines the convertor's return value, any thrown error and a check that the
 * output file exists with nonzero length. A failed or cancelled run deletes that file. Every run
 * then posts exactly one MainThreadTask, which reads the same job's cancel flag.
 */
package app.zendevex;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.VideoEditedInfo;
import org.telegram.messenger.video.MediaCodecVideoConvertor;

/**
 * Runs the square-crop convert on a background thread, then posts the result
 * (or failure / cancellation cleanup) back to the UI thread.
 */
public final class ZendeVexConvertTask implements Runnable {
    public final ConvertJob job;
    public final ConvertContext context;
    public final int outputSize;
    public final int bitrate;
    public final VideoEditedInfo editedInfo;
    /**
     * startTime, endTime and durationMs all hold microseconds as the click handler computes them,
     * with -1 for an open bound.
     */
    public final long startTime;
    public final long endTime;
    public final long durationMs;
    /**
     * In milliseconds; it is passed unchanged to MainThreadTask for the result's duration.
     */
    public final long estimatedDuration;

    public ZendeVexConvertTask(ConvertJob job, ConvertContext context, int outputSize, int bitrate,
                                 VideoEditedInfo editedInfo, long startTime, long endTime,
                                 long durationMs, long estimatedDuration) {
        this.job = job;
        this.context = context;
        this.outputSize = outputSize;
        this.bitrate = bitrate;
        this.editedInfo = editedInfo;
        this.startTime = startTime;
        this.endTime = endTime;
        this.durationMs = durationMs;
        this.estimatedDuration = estimatedDuration;
    }

    @Override
    public void run() {
        boolean failed;
        // Throwable is caught so that a codec or runtime error still reaches the UI as a failure;
        // without this, no result would be posted and the dialog would stay in progress.
        try {
            MediaController.VideoConvertorListener listener = new ConvertProgressListener(job, context);
            MediaCodecVideoConvertor convertor = new MediaCodecVideoConvertor();
            MediaCodecVideoConvertor.ConvertVideoParams params = MediaCodecVideoConvertor.ConvertVideoParams.of(
                    job.path, job.outputFile,
                    0L, 0,
                    job.encrypted,
                    job.info.width, job.info.height,
                    outputSize, outputSize,
                    job.info.frameRate,
                    bitrate, editedInfo.originalBitrate,
                    startTime, endTime,
                    -1L, true,
                    durationMs,
                    listener, editedInfo);
            // a true result marks a failed conversion
            failed = convertor.convertVideo(params);
        } catch (Throwable e) {
            FileLog.e(e);
            failed = true;
        }
        // A missing or empty file counts as a failure even when the convertor reported success.
        if (failed || !job.outputFile.exists() || job.outputFile.length() == 0) {
            failed = true;
        }

        // A cancelled job's partial file is deleted too; MainThreadTask still runs so the dialog
        // can reset.
        if (job.cancelled || failed) {
            try {
                if (job.outputFile != null && job.outputFile.exists()) {
                    //noinspection ResultOfMethodCallIgnored
                    job.outputFile.delete();
                }
            } catch (Throwable e) {
                FileLog.e(e);
            }
        }

        final boolean failedFinal = failed;
        // Posted in every case, including cancel, so the UI thread decides what to do with the
        // outcome.
        AndroidUtilities.runOnUIThread(
                new MainThreadTask(job, context, failedFinal, outputSize, estimatedDuration));
    }
}
