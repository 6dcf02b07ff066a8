// Stand-in for the media/ML library class ResultFuture (Guava ListenableFuture) (outside code, renamed as the commit names it): only
// the members the commit calls, written from its callers.
package concurrent;

public class ResultFuture {
    protected Object value;
    protected Throwable exception;
    protected boolean done;

    public boolean isDone() {
        return done;
    }

    public Object get() throws Exception {
        if (exception != null) {
            throw new java.util.concurrent.ExecutionException(exception);
        }
        return value;
    }
}
