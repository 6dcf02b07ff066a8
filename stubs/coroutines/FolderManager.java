// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.FolderManager): cancels a scheduled future when its continuation is cancelled.
package coroutines;

import java.util.concurrent.Future;

public final class FolderManager {
    public final Future future;
    public final int kind;

    public FolderManager(Future future, int kind) {
        this.future = future;
        this.kind = kind;
    }

    public void invoke(Throwable cause) {
        future.cancel(false);
    }
}
