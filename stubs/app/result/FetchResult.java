// Stand-in for the messenger client's FetchResult (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.result;

public class FetchResult {

    public static void dispatchEvent(java.util.List listeners, Object event) {}

    public Object value;
    public Object error;

    public FetchResult(Object p0, Throwable p1, boolean p2, int p3) {
        value = p0;
        error = p1;
    }
}
