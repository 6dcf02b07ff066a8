// Stand-in for the Android car-app library's remote-call helpers (outside code, short name h_2): d runs a report, f reports a failure to the done callback.
package androidx.car.app.utils;

import androidx.car.app.IOnDoneCallback;

public final class h_2 {
    public static void d(String name, Runnable report) {
        report.run();
    }

    public static void f(IOnDoneCallback callback, String name, Exception e) {
        callback.onFailure(name + ": " + e);
    }
}
