// Stand-in for the media player library (outside code, renamed in the commit): told when an audio track was released.
package app.codec;

public interface AudioTrackListener {
    void onReleased();
}
