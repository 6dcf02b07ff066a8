// Stand-in for the messenger client's FolderResultTask (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.folders;

public class FolderResultTask implements Runnable {
    public final Object[] args;

    public FolderResultTask(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
