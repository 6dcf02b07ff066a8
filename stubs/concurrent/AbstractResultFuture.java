// Stand-in for the media/ML library class AbstractResultFuture (Guava AbstractFuture) (outside code, renamed as the commit names it): only
// the members the commit calls, written from its callers.
package concurrent;

public class AbstractResultFuture extends ResultFuture {
    public boolean setException(Throwable throwable) {
        if (done) {
            return false;
        }
        exception = throwable;
        done = true;
        return true;
    }
}
