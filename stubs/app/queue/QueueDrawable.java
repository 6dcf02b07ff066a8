// Stand-in for an animated drawable of the messenger client (outside code, renamed in the commit) that recycles its items.
package app.queue;

import java.util.ArrayDeque;
import java.util.ArrayList;

public class QueueDrawable {
    public final ArrayList<RecycledItem> activeItems = new ArrayList<>();
    public final ArrayDeque<RecycledItem> recycledItems = new ArrayDeque<>();
    public int maxPoolSize = 16;
    public Runnable finishCallback;
    public Object animator;
    public int invalidations;

    public void invalidateSelf() {
        invalidations++;
    }
}
