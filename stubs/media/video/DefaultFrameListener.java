// Stand-in for the media player library (outside code, renamed in the commit): a frame listener that does nothing.
package media.video;

public class DefaultFrameListener implements FrameListener {
    @Override
    public void onFrameAvailable(long presentationTimeUs) {
    }
}
