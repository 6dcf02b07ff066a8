/*
 * Job state: an optional handler list and whether the job is active.
 */
package coroutines;

public interface JobState {
    ListRootState getList();

    boolean isActive();
}
