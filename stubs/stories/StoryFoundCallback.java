// Stand-in for a stories result callback of the messenger client (outside code, renamed in the commit); it keeps what it was handed.
package stories;

public class StoryFoundCallback implements Runnable {
    public static volatile Object lastRun;
    public final GenericCallbackTask task;
    public final int kind;

    public StoryFoundCallback(GenericCallbackTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastRun = this;
    }
}
