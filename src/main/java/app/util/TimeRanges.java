package app.util;

/** Time ranges of a trimmed video. */
public abstract class TimeRanges {

    /**
     * The selection [start, start + length] (fractions of the duration) in milliseconds, clamped
     * to the video: for example 0.25 and 0.5 of 80000 ms give {20000, 60000}.
     */
    public static long[] splitTrimRange(float start, float length, long durationMs) {
        long from = Math.max(0L, Math.min(durationMs, (long) (start * durationMs)));
        long to = Math.max(from, Math.min(durationMs, (long) ((start + length) * durationMs)));
        return new long[]{from, to};
    }
}
