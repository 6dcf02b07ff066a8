/*
 * Base event loop with a use count, a shutdown flag and an optional queue of tasks run on the
 * calling thread. Delayed tasks are handed to ProfileFragment.INSTANCE.
 */
package coroutines;

import list.ArrayQueue;

public abstract class EventLoopImpl extends Upload {
    // unconfined uses are counted in the upper 32 bits
    public long count;
    public boolean shutdownRequested;
    public ArrayQueue queue;

    public final void decrementCount() {
        // Each call takes away one unconfined use, 4294967296 or 2^32. While the count stays
        // positive nothing else happens; at zero or below, shutdown runs if it was requested.
        long remaining = this.count - 4294967296L;
        this.count = remaining;
        if (remaining > 0) {
            return;
        }
        if (this.shutdownRequested) {
            shutdown();
        }
    }

    public final void incrementCount(boolean unconfined) {
        this.count = (unconfined ? 4294967296L : 1L) + this.count;
        if (unconfined) {
            return;
        }
        this.shutdownRequested = true;
    }

    public final boolean runNextTask() {
        ArrayQueue tasks = this.queue;
        if (tasks == null) {
            return false;
        }
        // Returns false when the queue is missing or empty, and true after running exactly one
        // task.
        QueuedTask nextTask = (QueuedTask) (tasks.isEmpty() ? null : tasks.removeFirst());
        if (nextTask == null) {
            return false;
        }
        nextTask.run();
        return true;
    }

    public void enqueueDelayed(long time, DelayedTask delayedTask) {
        ProfileFragment.INSTANCE.schedule(time, delayedTask);
    }

    public abstract Thread getThread();

    public abstract void shutdown();
}
