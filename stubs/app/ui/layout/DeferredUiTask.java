// Stand-in for the messenger client's DeferredUiTask (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.layout;

public class DeferredUiTask implements Runnable {
    public final Object[] args;

    public DeferredUiTask(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
