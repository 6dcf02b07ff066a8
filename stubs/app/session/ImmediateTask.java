// Stand-in for the media player library's already-done queue entry (outside code, renamed into
// app.session): queued in place of a command that ran at once.
package app.session;

public class ImmediateTask implements Runnable {
    @Override
    public void run() {
    }
}
