package app.media;

import android.graphics.Bitmap;

import java.io.File;

/**
 * A Square video ready to post: the converted MP4 (payload), its cover frame, the cover as JPEG
 * bytes (uploaded next to the video) and the length in seconds.
 */
public final class VideoAttachment {
    public final Object payload;
    public final Object cover;
    public final Object thumbnailBytes;
    public final int duration;

    public VideoAttachment(File file, Bitmap cover, byte[] thumbnailBytes, int durationSeconds) {
        this.payload = file;
        this.cover = cover;
        this.thumbnailBytes = thumbnailBytes;
        this.duration = durationSeconds;
    }

    /** Deletes the converted file and frees the cover. */
    public void release() {
        File file = (File) payload;
        if (file != null && file.exists()) {
            file.delete();
        }
        Bitmap bitmap = (Bitmap) cover;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
