/*
 * Handles the round-video edit dialog's buttons, with action choosing the behaviour: 0 cancels a
 * running conversion or else closes the dialog, 1 starts a conversion, and any other value only
 * cancels. Starting works out the square source crop from the on-screen circle, zoom and pan, then
 * builds a VideoEditedInfo with trim times and a scaling matrix. It records the job as the
 * dialog's converter and runs ZendeVexConvertTask on a new thread. Cancelling sets the job's
 * shared flag, which the worker and its posted tasks read, and clears converter so that late
 * results are ignored.
 */
package app.zendevex;

import android.graphics.Matrix;
import android.view.View;

import java.io.File;

import org.telegram.messenger.DialogObject;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.VideoEditedInfo;
import org.telegram.ui.AccountFragment;

import app.util.TimeRanges;

public final class ZendeVexClickListener implements View.OnClickListener {
    public final int action;
    public final ZendeVexEditDialog dialog;

    public ZendeVexClickListener(ZendeVexEditDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: { // cancel conversion, or close
                ZendeVexEditDialog d = dialog;
                if (d.converter != null) {
                    // Setting the flag lets the worker stop, and clearing converter makes any
                    // result still on its way be discarded by MainThreadTask.
                    d.converter.cancelled = true;
                    d.converter = null;
                    d.showProgress(false);
                    if (d.player != null) {
                        d.player.C();
                    }
                } else {
                    d.dismiss();
                }
                break;
            }
            case 1: { // convert
                ZendeVexEditDialog outer = dialog;
                AccountFragment frag = outer.fragment;
                VideoInfo info = outer.videoInfo;
                // Only one job runs at a time, so taps during a conversion do nothing.
                if (outer.converter != null || outer.ready) break;
                // Compute the source-rect crop from the on-screen circle position,
                // using the dialog's current zoom + pan offsets.
                int vw = info.width;
                int vh = info.height;
                float baseScale = outer.baseScale;
                float zoom = outer.zoom;
                float d = outer.circleSize;
                float tx = outer.translateX;
                float ty = outer.translateY;
                float combined = baseScale * zoom;
                // The crop is square and no larger than the short side or the circle's size in
                // source pixels.
                float size = Math.min(vw, vh);
                size = Math.min(size, d / combined);
                // Solves for the source point under the circle's top-left corner; a 1920x1080
                // video at combined scale 0.5 with a 540 circle and no pan gives size 1080, cx 420
                // and cy 0, which is a centred crop.
                float cx = (vw * combined / 2f - tx - d / 2f) / combined;
                float cy = (vh * combined / 2f - ty - d / 2f) / combined;
                // Clamping keeps the square inside the frame; in that example cx must stay within
                // 0..840.
                cx = Math.max(0f, Math.min(vw - size, cx));
                cy = Math.max(0f, Math.min(vh - size, cy));
                float[] crop = {cx, cy, size};
                final float cropLeft = crop[0];
                final float cropTop = crop[1];
                final float cropW = crop[2];

                if (outer.player != null) {
                    outer.player.B();
                }

                outer.progress = 0f;
                outer.showProgress(true);

                boolean encrypted = DialogObject.isEncryptedDialog(frag.a());
                int account = frag.getCurrentAccount();
                ConvertJob job = new ConvertJob(account, outer.path, info, encrypted);
                // Set before the worker starts, because every later callback compares against it.
                outer.converter = job;

                long durationMs = info.durationMs;
                // splitTrimRange's index 0 is used as the start and index 1 as the end, both in
                // milliseconds.
                long startMs = (TimeRanges.splitTrimRange(outer.trimStart, outer.maxRatio, durationMs))[0];
                durationMs = info.durationMs;
                long endMs = (TimeRanges.splitTrimRange(outer.trimStart, outer.maxRatio, durationMs))[1];

                final ConvertContext ctx = new ConvertContext(outer, job);

                int outputSize = MessagesController.getInstance(account).zendeVexSize;
                // The configured size and bitrate have floors: at least 240 pixels, and at least
                // 300 before multiplying by 1024, so 200 becomes 307200.
                outputSize = Math.max(240, outputSize);
                int bitrate = MessagesController.getInstance(account).zendeVexBitrate;
                bitrate = Math.max(300, bitrate) * 1024;

                // The time plus a random int keep repeated conversions from reusing a name in the
                // cache directory.
                File outFile = new File(FileLoader.getDirectory(FileLoader.MEDIA_DIR_CACHE),
                        "sampleapp_round_" + System.currentTimeMillis() + "_" + Utilities.random.nextInt(Integer.MAX_VALUE) + ".mp4");
                job.outputFile = outFile;

                // At least 1 ms, so an empty or inverted range never gives zero.
                long trimmedDuration = Math.max(1, endMs - startMs);

                VideoEditedInfo editedInfo = new VideoEditedInfo();
                editedInfo.originalPath = outer.path;
                editedInfo.zendeVex = true;
                editedInfo.muted = false;
                editedInfo.volume = 1f;
                editedInfo.account = account;
                editedInfo.originalWidth = info.width;
                editedInfo.originalHeight = info.height;
                editedInfo.resultWidth = outputSize;
                editedInfo.resultHeight = outputSize;
                editedInfo.rotationValue = 0;
                editedInfo.framerate = info.frameRate;
                editedInfo.bitrate = bitrate;
                editedInfo.originalBitrate = info.bitrate > 0 ? info.bitrate : -1;
                editedInfo.originalDuration = info.durationMs * 1000L;
                // Bounds at the file's own start or end become -1; trimming only the end of a
                // 10000 ms clip to 8000 gives start -1 and end 8000000 microseconds.
                editedInfo.startTime = startMs > 0 ? startMs * 1000L : -1;
                editedInfo.endTime = endMs < info.durationMs ? endMs * 1000L : -1;
                editedInfo.estimatedDuration = trimmedDuration;
                editedInfo.avatarStartTime = -1;

                // Maps source pixels into the output square; a 1080 crop at left 420 going into
                // 384 pixels scales by about 0.356 and shifts left by about 149.
                float scale = outputSize / cropW;
                float[] m = {scale, -cropLeft * scale, -cropTop * scale};
                Matrix matrix = new Matrix();
                matrix.setScale(m[0], m[0]);
                matrix.postTranslate(m[1], m[2]);
                MediaController.CropState cs = new MediaController.CropState();
                cs.useMatrix = matrix;
                editedInfo.cropState = cs;

                long finalEndTime = editedInfo.endTime;
                long finalStartTime = editedInfo.startTime;
                long finalDurationMs;
                // Gives the cut's length in microseconds from whichever bounds are set; 2000000 to
                // 8000000 gives 6000000, and with neither set it is the whole original.
                if (finalStartTime > 0 && finalEndTime > 0) {
                    finalDurationMs = finalEndTime - finalStartTime;
                } else if (finalEndTime > 0) {
                    finalDurationMs = finalEndTime;
                } else if (finalStartTime > 0) {
                    finalDurationMs = editedInfo.originalDuration - finalStartTime;
                } else {
                    finalDurationMs = editedInfo.originalDuration;
                }
                long finalStartMs = finalStartTime;
                long finalEndMs = finalEndTime;
                long finalEstimated = editedInfo.estimatedDuration;

                // The worker handles the rest, and its result comes back through MainThreadTask on
                // the UI thread.
                Thread t = new Thread(new ZendeVexConvertTask(job, ctx, outputSize, bitrate,
                        editedInfo, finalStartMs, finalEndMs, finalDurationMs, finalEstimated), "SampleAppZendeVex");
                t.start();
                break;
            }
            default: { // cancel conversion
                // Unlike action 0, this leaves the dialog open when nothing is running.
                ZendeVexEditDialog d2 = dialog;
                if (d2.converter != null) {
                    d2.converter.cancelled = true;
                    d2.converter = null;
                    d2.showProgress(false);
                    if (d2.player != null) {
                        d2.player.C();
                    }
                }
                break;
            }
        }
    }
}
