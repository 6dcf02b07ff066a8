// Stand-in for the media player library (outside code, renamed in the commit): the shared executor that releases audio tracks, and its pending count.
package app.audio;

import java.util.concurrent.ExecutorService;

public class AudioTrackReleaser {
    public static final Object lock = new Object();
    public static int pendingReleases;
    public static ExecutorService executor;
}
