// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.FutureHandle): disposes by cancelling a scheduled future.
package coroutines;

import java.util.concurrent.Future;

public final class FutureHandle implements Disposable {
    public final Future future;

    public FutureHandle(Future future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        future.cancel(false);
    }
}
