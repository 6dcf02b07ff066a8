/*
 * Delayed task that runs a TaskBlock when due; toString appends the block to the delay text.
 */
package coroutines;

public final class ScheduledRunnable extends DelayedTask {
    public final TaskBlock block;

    public ScheduledRunnable(long time, TaskBlock block) {
        super(time);
        this.block = block;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.block;
    }
}
