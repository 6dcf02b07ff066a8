// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.CoroutineJob): a cancellable job.
package coroutines;

import java.util.concurrent.CancellationException;

public interface CoroutineJob {
    void cancel(CancellationException cause);
}
