// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.QueuedTask): a task waiting in an event loop queue.
package coroutines;

public interface QueuedTask extends Runnable {
}
