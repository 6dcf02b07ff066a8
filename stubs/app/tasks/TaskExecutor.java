// Stand-in for an ML Kit library internal (outside code, renamed app.tasks.TaskExecutor in the
// commit): the shared background executor the event loggers queue their dispatch on.
package app.tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum TaskExecutor implements Executor {
    INSTANCE;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "TaskExecutor");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
