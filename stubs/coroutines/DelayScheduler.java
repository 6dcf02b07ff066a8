// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.DelayScheduler): a dispatcher that can run blocks after a delay.
package coroutines;

import coroutines2.CoroutineContext;

public interface DelayScheduler {
    Disposable invokeOnTimeout(long timeMillis, TaskBlock block, CoroutineContext context);

    void scheduleResume(long timeMillis, StripItemView continuation);
}
