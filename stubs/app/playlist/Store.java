// Stand-in for the messenger client's Store (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.playlist;

public class Store {

    public Owner owner;

    public static class Owner {
        public final java.util.HashMap<android.net.Uri, Object> cache = new java.util.HashMap<>();
    }
}
