// Stand-in for the messenger client's FeedReply (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.callbacks2;

public class FeedReply implements Runnable {
    public final Object[] args;

    public FeedReply(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
