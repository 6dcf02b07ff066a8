package app.exif;

import android.media.ExifInterface;

import java.io.IOException;

/** Reads the EXIF orientation of an image file (1 when the tag is missing). */
public final class ExifReader {
    public final ExifInterface exif;

    public ExifReader(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    public int getOrientation() {
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    }
}
