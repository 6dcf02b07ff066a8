// Stand-in for a messenger client piece renamed into app.callbacks2, a refresh after selection (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.callbacks2;

public class RefreshCallback implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
