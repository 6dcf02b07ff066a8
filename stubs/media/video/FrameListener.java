// Stand-in for the media player library (outside code, renamed in the commit): told about output frames.
package media.video;

public interface FrameListener {
    void onFrameAvailable(long presentationTimeUs);
}
