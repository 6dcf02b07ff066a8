/*
 * Root of a job's handler list that is itself an active state, returning itself from getList and
 * reporting isInternal as false.
 */
package coroutines;

import support.LinkedNode;

public final class ListRootState extends LinkedNode implements JobState {
    @Override // coroutines.JobState
    public final ListRootState getList() {
        return this;
    }

    @Override // coroutines.JobState
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isInternal() {
        return false;
    }
}
