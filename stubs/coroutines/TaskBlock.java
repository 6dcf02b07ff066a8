// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.TaskBlock): a block run after a delay.
package coroutines;

public interface TaskBlock extends Runnable {
}
