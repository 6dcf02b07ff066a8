// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.Upload): a dispatcher
// that runs blocks in a context.
package coroutines;

import coroutines2.CoroutineContext;

public abstract class Upload {
    public abstract void dispatch(CoroutineContext context, Runnable block);
}
