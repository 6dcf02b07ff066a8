// Stand-in for the Play services Preconditions (renamed library code, outside; short name
// i6.l_2): e(message) checks that the caller is on the main thread.
package i6;

import android.os.Looper;

public final class l_2 {
    private l_2() {
    }

    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** checkNotNull under its short name. */
    public static <T> T h(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
