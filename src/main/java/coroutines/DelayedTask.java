/*
 * Time-ordered task that lives in a DelayedHeap until it runs or is disposed. The _heap field
 * holds the heap it belongs to or, after dispose, the REMOVED marker, which blocks any later add
 * or setHeap. Tasks are ordered by nanoTime, and tryAddTo clamps that time so no task lands before
 * the heap's lastTime.
 */
package coroutines;

import app.bitstream.TokenRequest;
import support.TaskHeap;

public abstract class DelayedTask implements Runnable, Comparable<DelayedTask>, Disposable {
    private volatile Object _heap;
    public long nanoTime;
    public int index;

    public DelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
        this.index = -1;
    }

    public final TaskHeap getHeap() {
        Object heap = this._heap;
        if (heap instanceof TaskHeap) {
            return (TaskHeap) heap;
        }
        return null;
    }

    /**
     * Returns 0 when added, 1 when the event loop is completed and 2 when the task was disposed;
     * the task lock is always taken before the heap lock.
     */
    public final int tryAddTo(long now, DelayedHeap delayed, StoryFragment eventLoop) {
        synchronized (this) {
            if (this._heap == CoroutineUtils.REMOVED) {
                return 2;
            }
            synchronized (delayed) {
                DelayedTask[] items = delayed.items;
                DelayedTask firstTask = items != null ? items[0] : null;
                if (StoryFragment.COMPLETED.get(eventLoop) != 0) { // Closed
                    return 1;
                }
                if (firstTask == null) {
                    delayed.lastTime = now;
                } else {
                    // now is pulled back to the earliest queued time and lastTime only moves
                    // forward: with lastTime 100, the first task at 90 and now 120, now becomes 90
                    // and lastTime stays 100.
                    long firstTime = firstTask.nanoTime;
                    if (firstTime - now < 0) {
                        now = firstTime;
                    }
                    if (now - delayed.lastTime > 0) {
                        delayed.lastTime = now;
                    }
                }
                long ownTime = this.nanoTime;
                long lastTime = delayed.lastTime;
                // A task earlier than lastTime is raised to it, so nanoTime 80 becomes 100.
                if (ownTime - lastTime < 0) {
                    this.nanoTime = lastTime;
                }
                delayed.add(this);
                return 0;
            }
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(DelayedTask delayedTask) {
        // Comparing the difference rather than the raw values keeps the order right when nanoTime
        // wraps around.
        long diff = this.nanoTime - delayedTask.nanoTime;
        if (diff > 0) {
            return 1;
        }
        return diff < 0 ? -1 : 0;
    }

    public final void setHeap(DelayedHeap delayed) {
        if (this._heap != CoroutineUtils.REMOVED) {
            this._heap = delayed;
        } else {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override // coroutines.Disposable
    public final void dispose() {
        synchronized (this) {
            Object heap = this._heap;
            TokenRequest symbol = CoroutineUtils.REMOVED;
            if (heap == symbol) {
                return;
            }
            TaskHeap taskHeap = heap instanceof DelayedHeap ? (DelayedHeap) heap : null;
            if (taskHeap != null) {
                taskHeap.remove(this);
            }
            this._heap = symbol;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}
