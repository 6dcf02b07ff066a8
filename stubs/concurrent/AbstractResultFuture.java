// Stand-in for the media/ML library class AbstractResultFuture (Guava AbstractFuture) (outside code, renamed as the commit names it): only
// the members the commit calls, written from its callers.
package concurrent;

public class AbstractResultFuture extends ResultFuture {
    public boolean set(Object result) {
        if (done) {
            return false;
        }
        value = result;
        done = true;
        return true;
    }

    public boolean setException(Throwable throwable) {
        if (done) {
            return false;
        }
        exception = throwable;
        done = true;
        return true;
    }
}
