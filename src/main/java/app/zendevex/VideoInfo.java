/*
 * Reads a video file's display size, rotation, duration, bitrate and frame rate, taking metadata
 * from MediaMetadataRetriever and the frame rate from the video track's format via MediaExtractor.
 * Each reader is released whatever happens, and read failures are logged and leave the defaults.
 */
package app.zendevex;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaController;

public final class VideoInfo {
    public int width;
    public int height;
    public int rotation;
    public long durationMs;
    public int frameRate;
    public int bitrate;

    /**
     * Returns 0 for null or unparseable text, and trims surrounding spaces before parsing.
     */
    public static int parseIntSafe(String s) {
        if (s == null) return 0;
        try {
            return (int) Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static VideoInfo readVideoInfo(String path) {
        VideoInfo vi = new VideoInfo();
        vi.frameRate = 30;
        // The -1 remains only if reading fails before the bitrate key; a missing key gives 0
        // instead, and the click handler maps both cases to -1.
        vi.bitrate = -1;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            vi.width = parseIntSafe(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            vi.height = parseIntSafe(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            vi.rotation = parseIntSafe(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            // Duration metadata is in milliseconds.
            vi.durationMs = parseIntSafe(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            vi.bitrate = parseIntSafe(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
        } catch (Exception e) {
            FileLog.e(e);
        } finally {
            try {
                r.release();
            } catch (Throwable ignored) {
            }
        }

        // Display dimensions (rotation-aware)
        int rot = ((vi.rotation % 360) + 360) % 360;
        // The double modulo also maps negative angles, so -90 becomes 270 and both quarter turns
        // swap width and height.
        if (rot == 90 || rot == 270) {
            int t = vi.width;
            vi.width = vi.height;
            vi.height = t;
        }

        // Read the frame rate from the video track.
        MediaExtractor ex = new MediaExtractor();
        try {
            ex.setDataSource(path);
            int idx = MediaController.findTrack(ex, false);
            // A negative index means no matching track, which leaves the default of 30.
            if (idx >= 0) {
                MediaFormat fmt = ex.getTrackFormat(idx);
                if (fmt.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    vi.frameRate = fmt.getInteger(MediaFormat.KEY_FRAME_RATE);
                }
            }
        } catch (Exception e) {
            FileLog.e(e);
        } finally {
            ex.release();
        }
        // Rates outside 1..30 fall back to 30; for example 60 becomes 30.
        if (vi.frameRate <= 0 || vi.frameRate > 30) {
            vi.frameRate = 30;
        }
        return vi;
    }
}
