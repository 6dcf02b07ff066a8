// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.KeywordFolder): the base
// of coroutines that run in a context.
package coroutines;

import coroutines2.CoroutineContext;

public class KeywordFolder extends BaseJob {
    public final CoroutineContext context;

    public KeywordFolder(CoroutineContext context, boolean active) {
        super(active);
        this.context = context;
    }
}
