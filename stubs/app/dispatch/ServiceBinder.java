// Stand-in for the media player library (outside code, renamed in the commit): the player's media source listener, bound to its player.
package app.dispatch;

import app.audio.PlaybackListener;

public class ServiceBinder implements PlaybackListener {
    public PlayerController owner;
}
