/*
 * Process-wide cache of the user's Pro status, loaded from a saved setting and fetched again from
 * the server on demand. Callers read the status through isProActive or getInstance().state, and
 * refresh starts a background request whose callback is given this cache.
 */
package app.pro;

import java.util.concurrent.CopyOnWriteArrayList;

import app.adapter.ObjectAdapter;
import app.ai3.AiClient;
import app.ai3.LuckgramSettings;

import org.telegram.messenger.FileLog;

public final class ProStatusCache {
    public static volatile ProStatusCache instance;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public volatile ProStatus state;
    public volatile boolean refreshing;
    public volatile long lastRefresh;

    /**
     * Any exception while parsing the saved value falls back to ProStatus.empty().
     */
    public ProStatusCache() {
        ProStatus status;
        try {
            status = ProStatus.fromJson(LuckgramSettings.getString2("_pro_state", (String) null));
        } catch (Throwable e) {
            status = ProStatus.empty();
        }

        this.state = status;
    }

    public static ProStatusCache getInstance() {
        // Double-checked locking: the volatile field makes the second check see a fully built
        // instance.
        if (instance == null) {
            synchronized (ProStatusCache.class) {
                if (instance == null) {
                    instance = new ProStatusCache();
                }
            }
        }
        return instance;
    }

    public static boolean isProActive() {
        return getInstance().state.isActiveAt(System.currentTimeMillis());
    }

    public final void refresh() {
        // Skips the call while one is in flight; if starting it throws, the flag is cleared so a
        // later call can try again.
        if (refreshing) {
            return;
        }
        refreshing = true;
        lastRefresh = System.currentTimeMillis();

        try {
            AiClient.getInstance().runInBackground("GET", "/v1/me", null, new ObjectAdapter(this, 18));
        } catch (Throwable e) {
            refreshing = false;
            FileLog.e(e);
        }
    }
}
