// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.ProfileFragment): the default executor for delays, one daemon scheduler thread.
package coroutines;

import coroutines2.CoroutineContext;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ProfileFragment {
    public static final ProfileFragment INSTANCE = new ProfileFragment();

    /**
     * A plain scheduled executor thread here; the library's default executor keeps its own task
     * queue and lets its thread end when idle.
     */
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private ProfileFragment() {
    }

    public Disposable invokeOnTimeout(long timeMillis, TaskBlock block, CoroutineContext context) {
        return new FutureHandle(scheduler.schedule(block, timeMillis, TimeUnit.MILLISECONDS));
    }

    public void scheduleResume(long timeMillis, StripItemView continuation) {
        continuation.onCancel(new FolderManager(scheduler.schedule(() -> continuation.resumeOn(this), timeMillis, TimeUnit.MILLISECONDS), 0));
    }

    public void schedule(long time, DelayedTask task) {
        scheduler.schedule(task, Math.max(0L, time - System.nanoTime()), TimeUnit.NANOSECONDS);
    }
}
