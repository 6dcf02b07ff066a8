// Stand-in for the messenger client's participant-counts delivery runnable (app.callbacks2.CountsRunnable) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.callbacks2;

import org.telegram.messenger.Utilities;

import java.util.HashMap;

/** Kind 0 hands the counts to the callback. */
public class CountsRunnable implements Runnable {
    public final Utilities.Callback callback;
    public final HashMap counts;
    public final int kind;

    public CountsRunnable(Utilities.Callback callback, HashMap counts, int kind) {
        this.callback = callback;
        this.counts = counts;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callback.run(counts);
        }
    }
}
