// Stand-in for a kotlinx.coroutines merged runnable (outside code, renamed tasks.IndexedTask); the
// commit builds kind 12, which resumes a continuation (second) on a dispatcher (first).
package tasks;

import coroutines.StripItemView;

public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((StripItemView) second).resumeOn(first);
        }
    }
}
