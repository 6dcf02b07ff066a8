// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.Codec): a job with a result that can be awaited (the type Deferred extends).
package coroutines;

import coroutines2.Continuation;

public interface Codec extends CoroutineJob {
    Object await(Continuation continuation);
}
