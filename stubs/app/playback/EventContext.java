// Stand-in for the media player library (outside code, renamed in the commit): an analytics event's context.
package app.playback;

public class EventContext {
}
