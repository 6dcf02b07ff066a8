// Stand-in for the messenger client's UiResponseRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.callbacks;

public class UiResponseRunnable implements Runnable {
    public final Object[] args;

    public UiResponseRunnable(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
