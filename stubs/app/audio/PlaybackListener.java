// Stand-in for the media player library (outside code, renamed in the commit): a media source event listener.
package app.audio;

public interface PlaybackListener {
}
