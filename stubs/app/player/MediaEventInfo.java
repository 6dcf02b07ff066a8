// Stand-in for the media player library (outside code, renamed in the commit): load event info of a media source.
package app.player;

public class MediaEventInfo {
}
