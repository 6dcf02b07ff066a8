/*
 * Bridges platform MediaDrm events onto a Handler, so they are handled on that handler's thread
 * instead of on the platform callback thread.
 */
package app.media;

import android.media.MediaDrm;
import android.os.Handler;

public final class MediaDrmEventListener implements MediaDrm.OnEventListener {
    public final u owner;
    public final a6.j_2 listener;

    public MediaDrmEventListener(u owner, a6.j_2 listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override // android.media.MediaDrm.OnEventListener
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        this.owner.getClass();
        // The handler is field L of listener.b cast to e_2, and that cast throws if listener.b is
        // another type.
        Handler handler = ((e_2) this.listener.b).L;
        handler.getClass();
        // Only the event code, as the message's what, and the session id, as its obj, are
        // forwarded; extra and data are dropped.
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
