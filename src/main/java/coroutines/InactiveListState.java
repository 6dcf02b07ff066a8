/*
 * Job state for a job not yet started that already has a handler list; isActive is always false.
 */
package coroutines;

public final class InactiveListState implements JobState {
    public final ListRootState list;

    public InactiveListState(ListRootState list) {
        this.list = list;
    }

    @Override // coroutines.JobState
    public final ListRootState getList() {
        return this.list;
    }

    @Override // coroutines.JobState
    public final boolean isActive() {
        return false;
    }
}
