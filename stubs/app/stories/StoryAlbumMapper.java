// Stand-in for the messenger client's StoryAlbumMapper (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class StoryAlbumMapper {

    public static Object map(Object p0) { return null; }
}
