/*
 * Dispatcher that runs coroutine work on a plain Executor, and schedules timeouts and delayed
 * resumes on it when it is a ScheduledExecutorService. When the executor rejects a task, the job
 * found in the context is cancelled with a CancellationException whose cause is the rejection. The
 * work then moves to a fallback: TextFormatter.fallback for dispatch and ProfileFragment.INSTANCE
 * for timed work. Two dispatchers are equal only when they wrap the same executor instance.
 */
package coroutines;

import coroutines2.CoroutineContext;
import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import support.ExecutorReflection;
import tasks.IndexedTask;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements DelayScheduler {
    public final Executor executor;

    public ExecutorDispatcher(ExecutorService executor) {
        this.executor = executor;
        Method removeOnCancel = ExecutorReflection.removeOnCancelMethod;
        // When the executor is a ScheduledThreadPoolExecutor and ExecutorReflection found a
        // method, that method is invoked with true; any failure is ignored.
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledThreadPoolExecutor != null) {
                Method method = ExecutorReflection.removeOnCancelMethod;
                if (method != null) {
                    method.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Returns a FutureHandle over the scheduled future. If the executor cannot schedule or rejects
     * the block, the request goes to ProfileFragment.INSTANCE.invokeOnTimeout instead.
     */
    @Override
    public final Disposable invokeOnTimeout(long timeMillis, TaskBlock block, CoroutineContext context) {
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        ScheduledFuture future = null;
        if (scheduledExecutorService != null) {
            try {
                future = scheduledExecutorService.schedule(block, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                // A rejection cancels the job in the context, if there is one, and then still
                // falls through to the fallback below.
                CoroutineJob job = (CoroutineJob) context.get(JobKey.INSTANCE);
                if (job != null) {
                    job.cancel(cancellationException);
                }
            }
        }
        return future != null ? new FutureHandle(future) : ProfileFragment.INSTANCE.invokeOnTimeout(timeMillis, block, context);
    }

    /**
     * The resume is wrapped in an IndexedTask with code 12, this dispatcher and the continuation.
     * On success a FolderManager over the future is registered through continuation.onCancel;
     * otherwise the resume goes to ProfileFragment.INSTANCE.
     */
    @Override
    public final void scheduleResume(long timeMillis, StripItemView continuation) {
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        ScheduledFuture schedule = null;
        if (scheduledExecutorService != null) {
            IndexedTask resumeTask = new IndexedTask(12, this, continuation);
            CoroutineContext context = continuation.context;
            try {
                schedule = scheduledExecutorService.schedule(resumeTask, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                CoroutineJob job = (CoroutineJob) context.get(JobKey.INSTANCE);
                if (job != null) {
                    job.cancel(cancellationException);
                }
            }
        }
        if (schedule != null) {
            continuation.onCancel(new FolderManager(schedule, 0));
        } else {
            ProfileFragment.INSTANCE.scheduleResume(timeMillis, continuation);
        }
    }

    /**
     * On rejection the context's job is cancelled, yet the block is still passed to
     * TextFormatter.fallback rather than dropped.
     */
    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        try {
            this.executor.execute(block);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            CoroutineJob job = (CoroutineJob) context.get(JobKey.INSTANCE);
            if (job != null) {
                job.cancel(cancellationException);
            }
            TextFormatter.fallback.dispatch(context, block);
        }
    }

    /**
     * Only an ExecutorService can be shut down; a plain Executor is left untouched.
     */
    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    /**
     * equals and hashCode both use executor identity, which keeps them consistent when dispatchers
     * are used as map keys.
     */
    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
