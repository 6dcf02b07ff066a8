package dispatch;

import app.ai3.LuckgramAiError;
import tasks.ErrorHandler;

/**
 * Runnables that hand a fixed error on. Kind 21: a first-page request of the Square feed timed
 * out; its handler gets a network error.
 */
public final class DelayedAction implements Runnable {
    public final ErrorHandler handler;
    public final int kind;

    public DelayedAction(ErrorHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        handler.run(new LuckgramAiError("network_error", 0));
    }
}
