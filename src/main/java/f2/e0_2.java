package f2;

import app.dispatch2.FragmentHolder;
import app.pro.ProStatus;
import app.pro.ProStatusCache;

// Posted when the cached pro status changed: every registered pro screen rebuilds its rows.
public final class e0_2 implements Runnable {
    public final ProStatusCache cache;
    public final ProStatus status;

    public e0_2(ProStatusCache cache, ProStatus status) {
        this.cache = cache;
        this.status = status;
    }

    @Override
    public void run() {
        for (Object listener : cache.listeners) {
            if (listener instanceof FragmentHolder) {
                ((FragmentHolder) listener).fragment.refreshList();
            }
        }
    }
}
