// Stand-in for a messenger client bitmap step (outside code, renamed in the commit as
// app.imaging.BitmapProcessor): process turns a bitmap into a result.
package app.imaging;

import android.graphics.Bitmap;

public interface BitmapProcessor {
    Object process(Bitmap bitmap);
}
