/*
 * Job type that can act as a parent, with no added members.
 */
package coroutines;

public interface ParentJob extends CoroutineJob {
}
