// Stand-in for the media player library (outside code, renamed and shortened in the commit): its log helper (short name z1.a_2).
package z1;

import android.util.Log;

public class a_2 {
    public static void l(String tag, String message) {
        Log.w(tag, message);
    }

    public static void d(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
