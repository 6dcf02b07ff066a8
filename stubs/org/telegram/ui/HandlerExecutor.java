// Stand-in for a messenger client executor (outside code): runs tasks on the main thread's handler.
package org.telegram.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final int kind;

    public HandlerExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
