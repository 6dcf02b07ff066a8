// Stand-in for the media player library (outside code, renamed and shortened in the commit): a DRM session manager with its event handler L (short name e_2).
package app.media;

import android.os.Handler;

public class e_2 {
    public Handler L;
}
