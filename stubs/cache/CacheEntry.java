// Stand-in for the messenger client (outside code, renamed in the commit): a cache entry being loaded.
package cache;

public class CacheEntry {
    public boolean loading;
    public Object value;
    public boolean failed;
    public long updatedAt;
}
