// Stand-in for androidx biometric's fingerprint dialog fragment (outside code, short name e0_2): its
// handler, the reset task and the help text view.
package androidx.biometric;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class e0_2 {
    public final Handler x0 = new Handler(Looper.getMainLooper());
    public a6.i_2 y0;
    public TextView D0;
}
