// Stand-in for Guava's listenable future (outside code, renamed app.concurrent.ResultSource): a
// future that runs listeners when it completes.
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ResultSource extends Future {
    void subscribe(Runnable listener, Executor executor);
}
