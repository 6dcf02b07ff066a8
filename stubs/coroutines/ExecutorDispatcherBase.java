// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.ExecutorDispatcherBase): a dispatcher over an executor that can be closed.
package coroutines;

public abstract class ExecutorDispatcherBase extends Upload {
    public abstract void close();
}
