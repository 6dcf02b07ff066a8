// Stand-in for the media player library (outside code, renamed and shortened in the commit)'s util helpers (short name g0_2): W runs the task at once on the handler's own thread, else posts it.
package z1;

import android.os.Handler;
import android.os.Looper;

public class g0_2 {
    public static boolean W(Handler handler, Runnable task) {
        if (handler.getLooper() == Looper.myLooper()) {
            task.run();
            return true;
        }
        return handler.post(task);
    }

    public static Object g0(h9.y_2 future, Object next) {
        return future;
    }
}
