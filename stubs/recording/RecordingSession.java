// Stand-in for the messenger client (outside code, renamed in the commit): a video recording session with its preview player.
package recording;

import android.content.Context;

import java.io.File;

public class RecordingSession {
    public interface OutputListener {
        void onOutputStarted(int id, File file);

        void onOutputError(int id, Exception error);

        void onOutputInvalidated(int id, OutputInvalidation reason);
    }

    public final Context context;
    public RecordingState state = RecordingState.IDLE;
    public byte[] previewData;
    public d2.o_2.Player previewPlayer;
    public Object playerListener;
    public PreviewListener previewListener;
    public OutputListener outputListener;
    public long rangeStart;
    public long rangeEnd;
    public long duration;
    public Exception failure;

    public RecordingSession(Context context) {
        this.context = context;
    }

    public void releasePreviewPlayer() {
        if (previewPlayer != null) {
            previewPlayer.release();
            previewPlayer = null;
        }
    }

    public void setState(RecordingState state) {
        this.state = state;
    }

    public long getDuration() {
        return duration;
    }

    public void fail(Exception e) {
        failure = e;
        state = RecordingState.FAILED;
    }
}
