// Stand-in for the messenger client's AiRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ai3;

public class AiRunnable implements Runnable {
    public final Object[] args;

    public AiRunnable(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
