// Stand-in for the media player library (outside code, renamed in the commit): a video renderer's event listener.
package media.video;

public interface VideoEventHandler {
}
