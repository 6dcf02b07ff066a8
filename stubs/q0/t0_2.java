// Stand-in for the support library's insets-animation dispatch on API 30+ (outside code, short
// name q0.t0_2): g(view, callback) hands the platform's insets animations of the view to callback.
package q0;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.List;

public final class t0_2 {
    public static void g(View view, v0_2.Callback callback) {
        if (callback == null) {
            view.setWindowInsetsAnimationCallback(null);
            return;
        }
        view.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
            @Override
            public void onPrepare(WindowInsetsAnimation animation) {
                callback.onPrepare(new v0_2(animation.getTypeMask()));
            }

            @Override
            public WindowInsets onProgress(WindowInsets insets, List<WindowInsetsAnimation> running) {
                List<v0_2> list = new ArrayList<>();
                for (WindowInsetsAnimation animation : running) {
                    list.add(new v0_2(animation.getTypeMask()));
                }
                callback.onProgress(new k1_2(insets), list);
                // The support library's version returns the insets that the callback's onProgress
                // gives back, but this stub ignores that result and returns the platform insets
                // unchanged.
                return insets;
            }

            @Override
            public void onEnd(WindowInsetsAnimation animation) {
                callback.onEnd(new v0_2(animation.getTypeMask()));
            }
        });
    }
}
