// Stand-in for the messenger client (outside code, renamed in the commit): a deferred action chosen by kind (kind 8 shows a ringtone upload error); it keeps what it was given.
package callbacks;

public class ActionOwner implements Runnable {
    public static volatile Object lastError;
    public final int kind;
    public final Object owner;
    public final Object value;

    public ActionOwner(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        lastError = value;
    }
}
