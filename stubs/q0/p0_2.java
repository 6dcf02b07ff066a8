// Stand-in for the support library's insets-animation listener before API 30 (outside code, short
// name q0.p0_2): it keeps the callback; the stand-in runs no animations and applies insets as is.
package q0;

import android.view.View;
import android.view.WindowInsets;

public class p0_2 implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final v0_2.Callback callback;

    public p0_2(View view, v0_2.Callback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        return v.onApplyWindowInsets(insets);
    }
}
