// Stand-in for a messenger client callback type (outside code, renamed into app.ui.callback): asks whether the lock is active.
package app.ui.callback;

public interface LockableCallback {
    boolean isActive();
}
