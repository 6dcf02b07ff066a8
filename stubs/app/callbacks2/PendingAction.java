// Stand-in for the messenger client's PendingAction (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.callbacks2;

public class PendingAction {
    public int runs;

    public void run() {
        runs++;
    }
}
