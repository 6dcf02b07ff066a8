// Stand-in for the messenger client's PlaybackListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.analytics;

public class PlaybackListener {

    public static void onTrackChanged(app.analytics.PlaybackListener p0, android.media.metrics.TrackChangeEvent p1) {}
    public static void onNetwork(app.analytics.PlaybackListener p0, android.media.metrics.NetworkEvent p1) {}
    public static void onPlaybackError(app.analytics.PlaybackListener p0, android.media.metrics.PlaybackErrorEvent p1) {}
    public static void onMetrics(app.analytics.PlaybackListener p0, android.media.metrics.PlaybackMetrics p1) {}
    public static void onPlaybackState(app.analytics.PlaybackListener p0, android.media.metrics.PlaybackStateEvent p1) {}
}
