/*
 * Delayed task that, when due, asks the dispatcher to resume the owner; toString adds the
 * dispatcher to the base delay text.
 */
package coroutines;

public final class DispatchTask extends DelayedTask {
    public final StoryFragment owner;
    public final StripItemView dispatcher;

    public DispatchTask(StoryFragment dispatchedContinuation, long time, StripItemView coroutineDispatcher) {
        super(time);
        this.owner = dispatchedContinuation;
        this.dispatcher = coroutineDispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.dispatcher.resumeOn(this.owner);
    }

    @Override
    public final String toString() {
        return super.toString() + this.dispatcher;
    }
}
