// Stand-in for the messenger client's media track selector (app.playback.PlaybackRenderer) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.playback;

import app.media.MediaTrack;

import java.util.concurrent.atomic.AtomicReference;

public class PlaybackRenderer {
    public final AtomicReference<Object> result = new AtomicReference<>();
    public Object parameters;

    /** The selection for the track: the track itself when it is supported. */
    public Object resolve(MediaTrack track, Object parameters, int rendererIndex) {
        return track != null && track.supported ? track : null;
    }
}
