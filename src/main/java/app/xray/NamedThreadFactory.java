package app.xray;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of the fork's background executors after the job they serve, so they can be
 * told apart in traces.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    private String baseName() {
        switch (kind) {
            case 0:
                return "LuckgramXray";
            case 6:
                return "LuckgramAi";
            case 7:
                return "LuckgramCallRec";
            case 12:
                return "LuckgramDiag";
            case 15:
                return "LuckgramTranslate";
            default:
                return "Luckgram-" + kind;
        }
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, baseName() + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
