/*
 * Job state with no handler list; the active flag tells a started job from a new one, shown as
 * Empty{Active} or Empty{New}.
 */
package coroutines;

public final class EmptyState implements JobState {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override // coroutines.JobState
    public final ListRootState getList() {
        return null;
    }

    @Override // coroutines.JobState
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
