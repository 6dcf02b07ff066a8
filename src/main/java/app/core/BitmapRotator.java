/*
 * Crops the top-left targetWidth by targetHeight region of a bitmap and, when orientation is
 * non-zero, rotates that region by orientation degrees with bilinear filtering.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public abstract class BitmapRotator {

    public static Bitmap rotateAndCrop(Bitmap input, int orientation, int targetWidth, int targetHeight) {
        if (orientation == 0) {
            return Bitmap.createBitmap(input, 0, 0, targetWidth, targetHeight);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(input, 0, 0, targetWidth, targetHeight, matrix, true);
    }
}
