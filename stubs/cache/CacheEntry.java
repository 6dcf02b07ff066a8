// Stand-in for the messenger client (outside code, renamed in the commit): a cache entry being loaded.
package cache;

public class CacheEntry {
    public boolean loading;
    public Object value;
    public boolean failed;
    public long updatedAt;
    public android.net.Uri uri;

    public static void refresh(CacheEntry entry, android.net.Uri uri, boolean force) {
        entry.uri = uri;
        entry.loading = true;
        entry.failed = false;
    }
}
