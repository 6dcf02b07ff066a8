// Stand-in for a task of the messenger client's profile screen (outside code, renamed in the commit)'s item callbacks.
package app.profile;

public class Preconditions implements Runnable {
    public final ItemCallbacks callbacks;
    public final int kind;

    public Preconditions(ItemCallbacks callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
