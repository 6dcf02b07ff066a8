// Stand-in for the messenger client's StreamResultTask (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.streaming;

public class StreamResultTask implements Runnable {
    public final Object[] args;

    public StreamResultTask(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
