// Stand-in for the messenger client's PlaybackRenderer (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.playback;

public class PlaybackRenderer {
}
