// Stand-in for the messenger client's media track (app.media.MediaTrack) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.media;

public class MediaTrack {
    public boolean supported = true;
}
