// Stand-in for the messenger client's PlaybackFailure (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.dispatch;

public class PlaybackFailure {
    public final Object[] args;

    public PlaybackFailure(Object... args) {
        this.args = args;
    }
}
