// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.Disposable): a handle that can be disposed.
package coroutines;

public interface Disposable {
    void dispose();
}
