// Stand-in for the media/ML library class MediaSourceEntry (media player) (outside code, renamed as the commit names it): only
// the members the commit calls, written from its callers.
package sources;

public class MediaSourceEntry {
    /** The entry's media source; null when it has none. */
    public Object source;
}
