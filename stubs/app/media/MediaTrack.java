// Stand-in for the messenger client's MediaTrack (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.media;

public class MediaTrack {
}
