// Stand-in for the messenger client's FetchResult (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.result;

public class FetchResult {

    public FetchResult(Object p0, Object p1, boolean p2, int p3) {
    }
    public FetchResult(Object p0, Throwable p1, boolean p2, int p3) {
    }
    public boolean error;
}
