// Stand-in for a kotlinx.coroutines internal (outside code, renamed coroutines.CoroutineUtils): shared markers and the last-resort exception handler.
package coroutines;

import app.bitstream.TokenRequest;
import coroutines2.CoroutineContext;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Marks a delayed task that left its heap for good. */
    public static final TokenRequest REMOVED = new TokenRequest("REMOVED_TASK", 0);

    /** Hands an uncaught coroutine exception to the current thread's handler. */
    public static void handleCoroutineException(CoroutineContext context, Throwable cause) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, cause);
        }
    }
}
