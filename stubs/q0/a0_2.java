// Stand-in for the support library's ViewCompat (outside code, short name q0.a0_2): i() sets a
// window-insets listener on a view; the platform insets are handed on as k1_2.
package q0;

import android.view.View;
import android.view.WindowInsets;

public final class a0_2 {
    public static void i(View view, n_2 listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            listener.L0(v, new k1_2(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
            return insets;
        });
    }
}
