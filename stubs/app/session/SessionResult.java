// Stand-in for the messenger client's SessionResult (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.session;

public class SessionResult {

    public SessionResult(int p0) {
        resultCode = p0;
    }
    public int resultCode;
    public android.os.Bundle extras;
}
