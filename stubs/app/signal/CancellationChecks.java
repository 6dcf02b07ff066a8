// Stand-in for androidx.credentials' cancellation-signal helper (outside code, renamed library class).
package app.signal;

import android.os.CancellationSignal;

public final class CancellationChecks {
    private CancellationChecks() {
    }

    public static boolean isCancelled(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
