// Stand-in for the media player library (outside code, renamed in the commit): a media load event.
package app.dispatch;

public class PlaybackEvent {
}
