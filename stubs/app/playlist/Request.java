// Stand-in for the messenger client's Request (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.playlist;

public class Request {

    public android.net.Uri uri;
}
