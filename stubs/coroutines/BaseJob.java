// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.BaseJob): the job state holder; completes once with a value or a CompletedExceptionally.
package coroutines;

import coroutines2.Continuation;
import intrinsics.SuspendMarker;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public class BaseJob implements ParentJob {
    public final boolean active;
    public boolean completed;
    public Object state;
    public final ArrayList<Continuation> waiters = new ArrayList<>();

    public BaseJob(boolean active) {
        this.active = active;
    }

    /** Completes the job with {@code proposed} unless it already completed. */
    public final boolean tryComplete(Object proposed) {
        ArrayList<Continuation> toResume;
        synchronized (this) {
            if (completed) {
                return false;
            }
            completed = true;
            state = proposed;
            toResume = new ArrayList<>(waiters);
            waiters.clear();
        }
        for (Continuation waiter : toResume) {
            waiter.resumeWith(proposed);
        }
        return true;
    }

    /** The result when complete; otherwise the continuation waits and the suspend marker returns. */
    public final Object awaitResult(Continuation continuation) {
        synchronized (this) {
            if (completed) {
                return state;
            }
            waiters.add(continuation);
        }
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    @Override
    public void cancel(CancellationException cause) {
        tryComplete(new CompletedExceptionally(cause != null ? cause : new CancellationException("Job was cancelled"), false));
    }

    public final void cancelFromParent(Object parentJob) {
        cancel(new CancellationException("Parent job is cancelling"));
    }

    public boolean onChildCancelled(Throwable cause) {
        if (cause instanceof CancellationException) {
            return true;
        }
        tryComplete(new CompletedExceptionally(cause, false));
        return handleException(cause);
    }

    public boolean handleException(Throwable cause) {
        return false;
    }
}
