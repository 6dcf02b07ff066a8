// Stand-in for the media player library (outside code, renamed and shortened in the commit): a surface holder (short name j1_2).
package h4;

import android.view.Surface;

public class j1_2 {
    public final Surface surface;

    public j1_2(Surface surface) {
        this.surface = surface;
    }
}
