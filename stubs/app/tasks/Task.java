// Stand-in for the media player library (outside code, renamed in the commit): a video sink task chosen by kind (26 renders queued frames).
package app.tasks;

public class Task implements Runnable {
    public final Object target;
    public final int kind;

    public Task(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
