/*
 * Cancellation token shared between threads.
 */
package app.ai3;

import java.io.Closeable;

public final class CancelHandle {
    public volatile Closeable stream;
    public volatile String requestId;
    public volatile boolean cancelled;

    public final void cancel() {
        cancelled = true;
        // The volatile field is read once into a local, so a concurrent change cannot null it
        // between the check and the close.
        Closeable current = stream;
        if (current != null) {
            try {
                current.close();
            } catch (Exception ignored) {
            }
        }
    }
}
