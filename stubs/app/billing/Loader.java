// Stand-in for the messenger client's Loader (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.billing;

public class Loader {

    public final Object lock = new Object();
    public boolean closed;
    public final java.util.HashMap<Key, java.util.ArrayList> pending = new java.util.HashMap<>();
    public final java.util.HashMap<Key, Entry> results = new java.util.HashMap<>();
    public boolean isReady() { return false; }
    public Throwable error;
    public Client client;

    public static class Client {
        public Service service;
    }

    public static class Service {
        public com.google.android.gms.internal.play_billing.s0_2 query(Object sku, Object type) { return null; }
    }
    public Object reporter;
    public void complete(app.billing.Key p0, app.result.FetchResult p1) {}
}
