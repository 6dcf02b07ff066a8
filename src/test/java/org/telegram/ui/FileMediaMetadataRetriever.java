// Device stand-in: the media framework's MediaMetadataRetriever, which reads a real file's size,
// duration, bitrate and frames with Debian's ffprobe/ffmpeg (package ffmpeg). Values added through
// Robolectric's ShadowMediaMetadataRetriever.addMetadata/addFrame still win. Registered for runs
// and tests in robolectric.properties.
package org.telegram.ui;

import static android.media.MediaMetadataRetriever.METADATA_KEY_BITRATE;
import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Shadows the framework retriever and uses the external tools ffprobe and ffmpeg on real files.
 * setDataSource stores what ffprobe reports in the parent's metadata store, keyed by path.
 * getFrameAtTime falls back to ffmpeg when the parent has no frame.
 */
@Implements(MediaMetadataRetriever.class)
public class FileMediaMetadataRetriever extends ShadowMediaMetadataRetriever {
    /**
     * Null until setDataSource runs; while it is null, getFrameAtTime never calls ffmpeg.
     */
    private String path;

    @Implementation
    @Override
    protected void setDataSource(String path) {
        // The path is stored before probing, so frame extraction can still use it when probing
        // fails.
        this.path = path;
        // Only regular files are probed; other paths go straight to the parent with whatever
        // metadata was already added for them.
        if (new File(path).isFile()) {
            try {
                // This prints one key=value line per field for the first video stream and the
                // container, for example "width=1280" or "duration=10.500000".
                Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                        "stream=width,height:format=duration,bit_rate", "-of", "default=noprint_wrappers=1", path).start();
                for (String line : new String(probe.getInputStream().readAllBytes()).split("\n")) {
                    // The limit of 2 keeps any '=' inside the value, and a line without '=' gives
                    // one element, which the length check rejects.
                    String[] kv = line.trim().split("=", 2);
                    // Unrecognised keys map to -1 and are skipped.
                    int key = kv[0].equals("width") ? METADATA_KEY_VIDEO_WIDTH : kv[0].equals("height") ? METADATA_KEY_VIDEO_HEIGHT
                            : kv[0].equals("duration") ? METADATA_KEY_DURATION : kv[0].equals("bit_rate") ? METADATA_KEY_BITRATE : -1;
                    // ffprobe writes "N/A" when a field is unknown. A duration of 10.5 s is stored
                    // as "10500".
                    if (key >= 0 && kv.length == 2 && !kv[1].equals("N/A")) {
                        // ffprobe gives the duration in seconds, the framework in milliseconds.
                        addMetadata(path, key, key == METADATA_KEY_DURATION
                                ? String.valueOf(Math.round(Double.parseDouble(kv[1]) * 1000)) : kv[1]);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Called after addMetadata, so the parent's lookups under this path find the entries just
        // added.
        super.setDataSource(path);
    }

    @Implementation
    @Override
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        // Frames registered with the parent take precedence, and the option argument only reaches
        // the parent.
        Bitmap frame = super.getFrameAtTime(timeUs, option);
        if (frame != null || path == null) {
            return frame;
        }
        try {
            // -y lets ffmpeg overwrite the empty file that createTempFile made.
            File png = File.createTempFile("frame", ".png");
            // The time becomes seconds with a dot decimal: 1_500_000 µs gives "1.500", and
            // negative times are clamped to 0. waitFor blocks until ffmpeg exits.
            new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-ss", String.format(Locale.US, "%.3f", Math.max(0, timeUs) / 1e6),
                    "-i", path, "-frames:v", "1", png.getPath()).start().waitFor();
            // decodeFile yields null when ffmpeg wrote no image, for example past the end, and
            // that null is returned.
            frame = BitmapFactory.decodeFile(png.getPath());
            png.delete();
            return frame;
        } catch (Exception e) {
            // Any failure, such as ffmpeg missing, reads as no frame.
            return null;
        }
    }
}
