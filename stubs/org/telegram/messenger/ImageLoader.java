// Stand-in for the messenger client's ImageLoader (outside code): decodes and scales images and keeps an image cache by key.
package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.telegram.tgnet.TLRPC;

/**
 * Creates one shared instance lazily, decodes image files downsampled by an integer factor, saves
 * scaled JPEGs into the cache directory under increasing local ids, and moves memCache entries
 * between keys.
 */
public class ImageLoader {
    private static volatile ImageLoader instance;
    public final HashMap<String, Object> memCache = new HashMap<>();
    private static int lastLocalId = 1;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /** Decodes the file (or content uri) scaled down to fit maxWidth x maxHeight. */
    public static Bitmap loadBitmap(String path, Uri uri, float maxWidth, float maxHeight, boolean useMaxScale) {
        if (path == null && uri != null && "file".equals(uri.getScheme())) {
            path = uri.getPath();
        }
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        float scale = Math.max(options.outWidth / maxWidth, options.outHeight / maxHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale > 1 ? (int) scale : 1;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Scales the bitmap to fit and saves it as a JPEG in the cache directory. */
    public static TLRPC.PhotoSize scaleAndSaveImage(Bitmap bitmap, float maxWidth, float maxHeight, int quality, boolean cache, int minWidth, int minHeight) {
        if (bitmap == null) {
            return null;
        }
        float scale = Math.max(1f, Math.max(bitmap.getWidth() / maxWidth, bitmap.getHeight() / maxHeight));
        int w = (int) (bitmap.getWidth() / scale);
        int h = (int) (bitmap.getHeight() / scale);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, w), Math.max(1, h), true);
        TLRPC.PhotoSize size = new TLRPC.PhotoSize();
        TLRPC.TL_fileLocationToBeDeprecated location = new TLRPC.TL_fileLocationToBeDeprecated();
        location.volume_id = Integer.MIN_VALUE;
        location.dc_id = Integer.MIN_VALUE;
        synchronized (ImageLoader.class) {
            location.local_id = lastLocalId++;
        }
        size.location = location;
        size.w = scaled.getWidth();
        size.h = scaled.getHeight();
        size.type = "x";
        File file = new File(FileLoader.getDirectory(FileLoader.MEDIA_DIR_CACHE), location.volume_id + "_" + location.local_id + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
        size.size = (int) file.length();
        return size;
    }

    /** Moves a cached image from one key to another. */
    public void replaceImageInCache(String oldKey, String newKey, ImageLocation location, boolean post) {
        Object value = memCache.remove(oldKey);
        if (value != null) {
            memCache.put(newKey, value);
        }
    }

    /**
     * This stub always returns null, while the client's ImageLoader decodes the stripped thumbnail
     * into a bitmap.
     */
    public static Object getStrippedPhotoBitmap(Object p0, Object p1) { return null; }
}
