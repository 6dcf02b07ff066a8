// Stand-in for the media player library (outside code, renamed in the commit): an event for the analytics listeners.
package app.playback;

import app.dispatch.PlaybackEvent;
import app.player.MediaEventInfo;

public class ListenerEvent {
    public final EventContext context;
    public final MediaEventInfo info;
    public final PlaybackEvent event;
    public final int kind;

    public ListenerEvent(EventContext context, MediaEventInfo info, PlaybackEvent event, int kind) {
        this.context = context;
        this.info = info;
        this.event = event;
        this.kind = kind;
    }
}
