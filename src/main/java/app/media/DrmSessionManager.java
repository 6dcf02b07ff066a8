/*
 * A contract for getting DRM sessions for a format, directly or preacquired as a Releasable, with
 * prepare and release framing its use and setPlayer binding it to a playback looper.
 */
package app.media;

import android.os.Looper;

public interface DrmSessionManager {
    public static final q7.u RESOURCE_POOL = new q7.u(10);

    DrmSession acquireSession(EventDispatcher eventDispatcher, w1.v_2 format);

    int getCryptoType(w1.v_2 format);

    void prepare();

    Releasable preacquireSession(EventDispatcher eventDispatcher, w1.v_2 format);

    void release();

    void setPlayer(Looper playbackLooper, e2.k_2 playerId);
}
