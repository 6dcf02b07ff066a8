/*
 * Pairs a Bitmap with a byte array in final fields, storing both references as passed, without
 * copying.
 */
package app.square;

import android.graphics.Bitmap;

/** 位图及其原始字节。 */
public final class BitmapData {

    public final byte[] bytes;
    public final Bitmap bitmap;

    public BitmapData(Bitmap bitmap, byte[] bytes) {
        this.bytes = bytes;
        this.bitmap = bitmap;
    }

}
