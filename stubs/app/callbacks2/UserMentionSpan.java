// Stand-in for the messenger client (outside code, renamed in the commit): the tap action of a user mention (opens the user's profile; here it keeps the tap).
package app.callbacks2;

public class UserMentionSpan implements Runnable {
    public final long userId;
    public final Object fragment;
    public int taps;

    public UserMentionSpan(long userId, Object fragment) {
        this.userId = userId;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        taps++;
    }
}
