// Stand-in for a library waiter (outside code, renamed in the commit): told when a token is ready.
package sync;

public interface Waiter {
    void notifyReady();
}
