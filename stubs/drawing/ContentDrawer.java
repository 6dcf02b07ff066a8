// Stand-in for the messenger client's ContentDrawer (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package drawing;

public interface ContentDrawer {
    void drawContent(android.graphics.Canvas canvas, int index);
}
