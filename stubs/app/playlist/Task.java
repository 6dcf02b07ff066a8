// Stand-in for the messenger client's Task (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.playlist;

public class Task {

    public Delegate delegate;

    public static class Delegate {
        public Object target;
    }
}
