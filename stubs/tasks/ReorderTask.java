// Stand-in for a renamed task of the messenger client (outside code, package tasks): kind 23 tells
// the camera view's delegate that the switched camera shows its first frame.
package tasks;

public class ReorderTask implements Runnable {
    public final Object target;
    public final int kind;
    public boolean ran;

    public ReorderTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ran = true;
    }
}
