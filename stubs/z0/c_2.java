// Stand-in for the credentials library (outside code, renamed and shortened in the commit): cancellation check (short name z0.c_2).
package z0;

import android.os.CancellationSignal;

public class c_2 {
    public static boolean a(CancellationSignal signal) {
        return signal != null && signal.isCanceled();
    }
}
