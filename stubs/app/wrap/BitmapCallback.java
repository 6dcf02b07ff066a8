// Stand-in for the messenger client's BitmapCallback (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.wrap;

public interface BitmapCallback {
    default void onBitmapLoaded(android.graphics.Bitmap bitmap) {
    }
}
