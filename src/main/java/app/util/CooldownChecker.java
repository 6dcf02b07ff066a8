/*
 * Decides whether enough time has passed to act again: a recent attempt blocks, and otherwise the
 * time since the last send is compared with an interval.
 */
package app.util;

public abstract class CooldownChecker {

    private static final long FIVE_MINUTES_MS = 5 * 60 * 1000;

    public static boolean isCooldownExpired(long nowMs,
                                            long lastSentMs,
                                            long intervalSeconds,
                                            long attemptMs) {

        // An attempt under five minutes old blocks: attempt at 1000 ms and now at 200000 ms gives
        // 199000 < 300000, so false.
        if (attemptMs > 0 && nowMs >= attemptMs && nowMs - attemptMs < FIVE_MINUTES_MS) {
            return false;
        }

        // No recorded send, or a clock earlier than it, counts as expired.
        if (lastSentMs <= 0 || nowMs < lastSentMs) {
            return true;
        }

        // A zero or negative interval falls back to one hour, 3600000 ms.
        long intervalMs = (intervalSeconds > 0 ? intervalSeconds : 60 * 60) * 1000L;

        return nowMs - lastSentMs >= intervalMs;
    }
}
