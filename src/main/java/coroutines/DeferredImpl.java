/*
 * Job that also serves as a Deferred: await delegates to awaitResult, and completeExceptionally
 * finishes it with an unhandled CompletedExceptionally and returns what tryComplete reports.
 */
package coroutines;

import coroutines2.Continuation;
import intrinsics.SuspendMarker;

public final class DeferredImpl extends BaseJob implements Deferred {
    public final boolean completeExceptionally(Throwable cause) {
        return tryComplete(new CompletedExceptionally(cause, false));
    }

    @Override
    public final Object await(Continuation continuation) {
        Object result = awaitResult(continuation);
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        return result;
    }

    public DeferredImpl(boolean active) {
        super(active);
    }
}
