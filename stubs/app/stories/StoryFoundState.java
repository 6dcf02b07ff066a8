// Stand-in for the messenger client's StoryFoundState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class StoryFoundState {

    public app.stories.StoryFoundCallback callback;
    public int accountId;
    public java.util.ArrayList results;
    public int loadedCount;
    public Object indexGroups;
    public Object totalCount;
    public Object nextOffset;
    public boolean loading;
}
