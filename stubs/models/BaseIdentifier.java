// Stand-in for ML Kit's model base (library, renamed): load and release run on the queue's own
// thread (queue.ownerThread holds it).
package models;

import errors.ModelException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseIdentifier {

    /** A single-thread queue that records its thread. */
    public static final class TaskQueue {
        public final Object ownerThread = new AtomicReference<Thread>();
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "ModelQueue");
            thread.setDaemon(true);
            ((AtomicReference<Thread>) ownerThread).set(thread);
            return thread;
        });

        public <T> Future<T> submit(java.util.concurrent.Callable<T> task) {
            return executor.submit(task);
        }
    }

    public final TaskQueue queue = new TaskQueue();

    public abstract void load() throws ModelException;

    public abstract void release();
}
