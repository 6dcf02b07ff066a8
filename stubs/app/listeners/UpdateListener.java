// Stand-in for the messenger client's UpdateListener (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.listeners;

public interface UpdateListener {
    default void Z(java.util.ArrayList messages) {
    }
}
