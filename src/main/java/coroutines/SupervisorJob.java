/*
 * Job type for supervisors, adding no members of its own.
 */
package coroutines;

public interface SupervisorJob extends CoroutineJob {
}
