// Stand-in for Guava's immediate future (outside code, renamed app.concurrent.ImmediateResult): a
// future that is done from the start with its value.
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ImmediateResult implements ResultSource {
    public static final ImmediateResult NULL_RESULT = new ImmediateResult(null);

    public final Object value;

    public ImmediateResult(Object value) {
        this.value = value;
    }

    @Override
    public void subscribe(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
