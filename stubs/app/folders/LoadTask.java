// Stand-in for the messenger client's LoadTask (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.folders;

public class LoadTask implements Runnable {
    public final Object[] args;

    public LoadTask(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
