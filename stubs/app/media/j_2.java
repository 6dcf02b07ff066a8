// Stand-in for the media player library (outside code, renamed and shortened in the commit): a listener with the handler it is called on (short name j_2; a handler, b listener).
package app.media;

import android.os.Handler;

public class j_2 {
    public final Handler a;
    public final Object b;

    public j_2(Handler handler, Object listener) {
        this.a = handler;
        this.b = listener;
    }
}
