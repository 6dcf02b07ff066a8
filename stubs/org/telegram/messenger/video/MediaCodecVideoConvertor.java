// Stand-in for the messenger client's MediaCodecVideoConvertor (outside code). The device's
// MediaCodec is handed on to Debian's ffmpeg command (package ffmpeg): trim, crop (from the crop
// matrix: source pixels times scale plus shift give output pixels), scale to the result size, and
// encode H.264/AAC at the given bitrate. Progress and cancel go through the listener.
// convertVideo returns true when the conversion failed.
package org.telegram.messenger.video;

import android.graphics.Matrix;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.VideoEditedInfo;

/**
 * Builds one ffmpeg command line from the params and runs it as a child process, polling every 200
 * ms for cancel and progress, whereas the client decodes and encodes inside the app with
 * MediaCodec.
 */
public class MediaCodecVideoConvertor {

    public static String executable = "ffmpeg";

    public static class ConvertVideoParams {
        public String videoPath;
        public File cacheFile;
        public long videoStartTime;
        public int rotationValue;
        public boolean isSecret;
        public int originalWidth;
        public int originalHeight;
        public int resultWidth;
        public int resultHeight;
        public int framerate;
        public int bitrate;
        public int originalBitrate;
        public long startTime;
        public long endTime;
        public long avatarStartTime;
        public boolean needCompress;
        public long duration;
        public MediaController.VideoConvertorListener callback;
        public VideoEditedInfo info;

        public static ConvertVideoParams of(String videoPath, File cacheFile, long videoStartTime, int rotationValue, boolean isSecret,
                                            int originalWidth, int originalHeight, int resultWidth, int resultHeight, int framerate,
                                            int bitrate, int originalBitrate, long startTime, long endTime, long avatarStartTime,
                                            boolean needCompress, long duration, MediaController.VideoConvertorListener callback,
                                            VideoEditedInfo info) {
            ConvertVideoParams p = new ConvertVideoParams();
            p.videoPath = videoPath;
            p.cacheFile = cacheFile;
            p.videoStartTime = videoStartTime;
            p.rotationValue = rotationValue;
            p.isSecret = isSecret;
            p.originalWidth = originalWidth;
            p.originalHeight = originalHeight;
            p.resultWidth = resultWidth;
            p.resultHeight = resultHeight;
            p.framerate = framerate;
            p.bitrate = bitrate;
            p.originalBitrate = originalBitrate;
            p.startTime = startTime;
            p.endTime = endTime;
            p.avatarStartTime = avatarStartTime;
            p.needCompress = needCompress;
            p.duration = duration;
            p.callback = callback;
            p.info = info;
            return p;
        }
    }

    /** Times of the params are in microseconds (-1 for none), duration in milliseconds. */
    public boolean convertVideo(ConvertVideoParams p) {
        // rotationValue, videoStartTime, avatarStartTime, isSecret, originalBitrate and
        // needCompress are carried in the params but never read here, so every call re-encodes
        // with no extra rotation, unlike the client's convertor, which applies them.
        ArrayList<String> cmd = new ArrayList<>();
        cmd.add(executable);
        cmd.add("-y");
        cmd.add("-loglevel");
        cmd.add("error");
        if (p.startTime > 0) {
            cmd.add("-ss");
            cmd.add(seconds(p.startTime));
        }
        if (p.endTime > 0) {
            cmd.add("-to");
            cmd.add(seconds(p.endTime));
        }
        cmd.add("-i");
        cmd.add(p.videoPath);
        StringBuilder filter = new StringBuilder();
        Matrix matrix = p.info != null && p.info.cropState != null ? p.info.cropState.useMatrix : null;
        if (matrix != null) {
            float[] v = new float[9];
            matrix.getValues(v);
            float scale = v[Matrix.MSCALE_X];
            if (scale > 0) {
                int size = Math.round(p.resultWidth / scale);
                int x = Math.round(-v[Matrix.MTRANS_X] / scale);
                int y = Math.round(-v[Matrix.MTRANS_Y] / scale);
                filter.append(String.format(Locale.US, "crop=%d:%d:%d:%d,", size, Math.round(p.resultHeight / scale), x, y));
            }
        }
        filter.append(String.format(Locale.US, "scale=%d:%d", p.resultWidth, p.resultHeight));
        cmd.add("-vf");
        cmd.add(filter.toString());
        if (p.framerate > 0) {
            cmd.add("-r");
            cmd.add(String.valueOf(p.framerate));
        }
        cmd.add("-c:v");
        cmd.add("libx264");
        cmd.add("-pix_fmt");
        cmd.add("yuv420p");
        if (p.bitrate > 0) {
            cmd.add("-b:v");
            cmd.add(String.valueOf(p.bitrate));
        }
        if (p.info != null && p.info.muted) {
            cmd.add("-an");
        } else {
            cmd.add("-c:a");
            cmd.add("aac");
        }
        cmd.add(p.cacheFile.getAbsolutePath());
        try {
            ProcessBuilder builder = new ProcessBuilder(cmd);
            builder.redirectErrorStream(true);
            builder.redirectOutput(ProcessBuilder.Redirect.DISCARD);
            Process process = builder.start();
            long expectedUs = (p.endTime > 0 ? p.endTime : p.duration * 1000L) - Math.max(0, p.startTime);
            while (!process.waitFor(200, TimeUnit.MILLISECONDS)) {
                if (p.callback != null && p.callback.checkConversionCanceled()) {
                    process.destroyForcibly();
                    return true;
                }
                if (p.callback != null && expectedUs > 0) {
                    // Written bytes against the expected size at the target bitrate.
                    long written = p.cacheFile.length();
                    float expectedBytes = Math.max(1f, p.bitrate / 8f * expectedUs / 1_000_000f);
                    p.callback.didWriteData(written, Math.min(0.99f, written / expectedBytes));
                }
            }
            boolean failed = process.exitValue() != 0 || !p.cacheFile.exists() || p.cacheFile.length() == 0;
            if (!failed && p.callback != null) {
                p.callback.didWriteData(p.cacheFile.length(), 1f);
            }
            return failed;
        } catch (Exception e) {
            FileLog.e(e);
            return true;
        }
    }

    private static String seconds(long us) {
        return String.format(Locale.US, "%.3f", us / 1_000_000.0);
    }
}
