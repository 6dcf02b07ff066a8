// Stand-in for the messenger client's FolderRefreshTask (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.folders;

public class FolderRefreshTask implements Runnable {
    public final Object[] args;

    public FolderRefreshTask(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
