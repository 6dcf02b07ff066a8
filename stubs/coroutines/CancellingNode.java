// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.CancellingNode): a handler that runs when its job starts cancelling.
package coroutines;

public abstract class CancellingNode extends HandlerNode {
    public CoroutineJob getParent() {
        return getJob();
    }
}
