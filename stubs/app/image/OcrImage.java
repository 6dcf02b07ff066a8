// Stand-in for ML Kit's InputImage (library, renamed into app.image): a bitmap and its rotation.
package app.image;

import android.graphics.Bitmap;

public class OcrImage {
    public final Bitmap bitmap;
    public final int rotation;

    private OcrImage(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    public static OcrImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new OcrImage(bitmap, rotationDegrees);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
