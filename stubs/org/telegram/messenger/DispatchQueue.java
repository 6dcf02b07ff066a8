// Stand-in for the messenger client's DispatchQueue (outside code): a named background thread
// that runs posted runnables in order.
package org.telegram.messenger;

import android.os.Handler;
import android.os.HandlerThread;

public class DispatchQueue {
    private final HandlerThread thread;
    private final Handler handler;

    public DispatchQueue(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public boolean postRunnable(Runnable runnable) {
        return handler.post(runnable);
    }

    public boolean postRunnable(Runnable runnable, long delay) {
        return handler.postDelayed(runnable, delay);
    }
}
