// Stand-in for a media file helper of the messenger client (outside code): a file's duration read with MediaMetadataRetriever.
package util;

import android.media.MediaMetadataRetriever;

import java.io.File;

public class MediaFiles {
    public static long getDurationUs(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms) * 1000L;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
