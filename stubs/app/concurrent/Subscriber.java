// Stand-in for Guava's callback listener (outside code, renamed app.concurrent.Subscriber): when the
// source completes, passes its value or failure to the callback.
package app.concurrent;

import app.callback.KeyCallback;
import java.util.concurrent.ExecutionException;

public final class Subscriber implements Runnable {
    public ResultSource source;
    public KeyCallback callback;

    @Override
    public void run() {
        Object value;
        try {
            value = source.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            callback.onFailure(e);
            return;
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
