// Stand-in for the messenger client's BitmapTarget (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.task;

public interface BitmapTarget {

    void setBitmap(android.graphics.Bitmap bitmap);
}
