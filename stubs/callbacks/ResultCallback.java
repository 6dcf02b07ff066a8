// Stand-in for the messenger client (outside code, renamed in the commit): a callback with one result.
package callbacks;

public interface ResultCallback {
    void run(Object result);
}
