// Stand-in for the media player library (outside code, renamed in the commit)'s Util (renamed app.util.Util): time and range helpers.
package app.util;

import android.os.SystemClock;

public class Util {
    public static long getNowUnixTimeMs(long elapsedRealtimeEpochOffsetMs) {
        return elapsedRealtimeEpochOffsetMs == -9223372036854775807L
                ? System.currentTimeMillis()
                : SystemClock.elapsedRealtime() + elapsedRealtimeEpochOffsetMs;
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long usToMs(long timeUs) {
        return (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }
}
