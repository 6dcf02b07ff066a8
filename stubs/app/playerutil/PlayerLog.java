// Stand-in for the media player library (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.playerutil;

import android.util.Log;

public class PlayerLog {
    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
