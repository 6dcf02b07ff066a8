// Stand-in for the messenger client's Store (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.playlist;

public class Store {

    public static Object owner;
}
