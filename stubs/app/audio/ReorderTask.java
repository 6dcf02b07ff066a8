// Stand-in for the media player library (outside code, renamed in the commit): tells the listener that its audio track was released.
package app.audio;

import app.codec.AudioTrackListener;

public class ReorderTask implements Runnable {
    public final AudioTrackListener listener;
    public final int kind;

    public ReorderTask(AudioTrackListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        listener.onReleased();
    }
}
