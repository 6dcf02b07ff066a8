// Stand-in for the messenger client's HttpResponse (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.frame;

public class HttpResponse {

    public HttpResponse(java.nio.ByteBuffer p0, int p1, android.graphics.RectF p2) {
    }
}
