// Stand-in for the messenger client's PreviewPanel (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package drawing;

public class PreviewPanel {
    public final android.graphics.RectF bounds = new android.graphics.RectF();
    public int draws;

    public void drawPreview(android.graphics.Canvas canvas, boolean full, int index) {
        draws++;
    }
}
