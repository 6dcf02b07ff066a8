// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.HandlerNode): a completion handler registered on a job.
package coroutines;

public abstract class HandlerNode implements Disposable, JobState {
    public BaseJob job;

    public final BaseJob getJob() {
        return job;
    }

    /** Runs when the job completes or is cancelled. */
    public void cancelParent(Throwable cause) {
    }

    public boolean tryCancel(Throwable cause) {
        return false;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public ListRootState getList() {
        return null;
    }

    @Override
    public void dispose() {
        job = null;
    }
}
