// Stand-in for the media player library (outside code, renamed in the commit)'s PlaybackParameters: speed and pitch.
package app.media;

public class PlaybackParameters {
    public final float speed;
    public final float pitch;

    public PlaybackParameters(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
