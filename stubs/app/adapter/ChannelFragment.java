// Stand-in for the messenger client's ChannelFragment (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.adapter;

public class ChannelFragment {
    /** The cover bitmap shown (and its kind). */
    public android.graphics.Bitmap bitmap;
    public int bitmapKind;

    public void setBitmap(android.graphics.Bitmap bitmap, int kind) {
        this.bitmap = bitmap;
        this.bitmapKind = kind;
    }
}
