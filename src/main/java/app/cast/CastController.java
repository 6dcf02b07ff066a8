package app.cast;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Chromecast state of the app: whether playback is on a cast device, the last requested seek and
 * the load retry counter (reset when a session starts).
 */
public final class CastController {
    public static volatile boolean casting;
    public static volatile long lastSeekPositionMs = -1;
    public static final AtomicInteger retryCount = new AtomicInteger();

    private CastController() {
    }

    public static void setCasting(boolean value) {
        casting = value;
    }

    /** Ends casting: the seek target is dropped. */
    public static void stopCasting() {
        casting = false;
        lastSeekPositionMs = -1;
    }

    public static void seekTo(long positionMs) {
        lastSeekPositionMs = positionMs;
    }
}
