// Stand-in for the messenger client's m_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package a6;

public class m_2 {
    public android.graphics.Bitmap bitmap;
    public int source;

    public void e(android.graphics.Bitmap bitmap, int source) {
        this.bitmap = bitmap;
        this.source = source;
    }
}
