// Stand-in for the messenger client's frame ticker (outside code, renamed in the commit as
// animation.FrameScheduler): add(fps, ticker) runs the ticker once on the main thread after one
// frame at that rate; remove cancels it.
package animation;

import android.os.Handler;
import android.os.Looper;

public class FrameScheduler {
    private static FrameScheduler instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static FrameScheduler getInstance() {
        if (instance == null) {
            instance = new FrameScheduler();
        }
        return instance;
    }

    public void add(int fps, Runnable ticker) {
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000L / Math.max(1, fps));
    }

    public void remove(Runnable ticker) {
        handler.removeCallbacks(ticker);
    }
}
