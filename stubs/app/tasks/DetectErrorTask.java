// Stand-in for the messenger client's task run when a story caption's language could not be
// detected (outside code, renamed into app.tasks, kind 6): marks the state as failed once.
package app.tasks;

public class DetectErrorTask implements Runnable {
    public final boolean[] done;
    public final StoryTextState state;
    public final Object target;
    public final int kind;

    public DetectErrorTask(boolean[] done, StoryTextState state, Object target, int kind) {
        this.done = done;
        this.state = state;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (done[0]) {
            return;
        }
        done[0] = true;
        if (state != null) {
            state.detectionFailed = true;
        }
    }
}
