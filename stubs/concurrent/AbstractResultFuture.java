// Stand-in for the messenger client's AbstractResultFuture (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package concurrent;

public class AbstractResultFuture {

    public void setException(Object p0) {}
}
