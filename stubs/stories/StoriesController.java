// Stand-in for the messenger client's StoriesController (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class StoriesController {

    public org.telegram.tgnet.tl.TL_stories.StoryItem findStory(Object p0, Object p1) { return null; }

    public java.util.ArrayList<org.telegram.tgnet.tl.TL_stories.TL_storyAlbum> getAlbums(long dialogId, boolean load) { return new java.util.ArrayList<>(); }

    public Object updatePinned(Object p0, Object p1, boolean p2, Object p3) { return null; }
}
