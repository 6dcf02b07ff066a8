// Stand-in for Guava's direct executor (outside code, renamed app.concurrent.DirectExecutor): runs
// each task at once on the calling thread.
package app.concurrent;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
