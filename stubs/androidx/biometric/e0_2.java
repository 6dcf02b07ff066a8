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
    /** The icon view, the shown icon state (z0.y), the error and normal text colours. */
    public android.widget.ImageView C0;
    public IconState z0 = new IconState();
    public int A0;
    public int B0;
    public android.content.Context context;

    public static class IconState {
        public int y;
    }

    public android.content.Context n() {
        return context;
    }
}
