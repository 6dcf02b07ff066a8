// Stand-in for the media player library (outside code, renamed in the commit): the player's analytics and queue service.
package app.playback;

import java.util.ArrayList;

import com.google.firebase.messaging.j_2;

import app.player.PlaybackEngine;

public class PlaybackService {
    public j_2 queueTracker = new j_2();
    public PlaybackEngine engine = new PlaybackEngine();
    public final ArrayList<Object> sentEvents = new ArrayList<>();

    public EventContext createEventContext() {
        return new EventContext();
    }

    public void sendEvent(EventContext context, int id, ListenerEvent event) {
        sentEvents.add(event);
    }
}
