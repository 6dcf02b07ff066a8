// Stand-in for the messenger client's FileLog (outside code): writes to Android's log.
package org.telegram.messenger;

import android.util.Log;

public class FileLog {
    private static final String TAG = "tmessages";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
