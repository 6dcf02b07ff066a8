// Stand-in for the messenger client's StoryFoundState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class StoryFoundState {

    public app.stories.StoryFoundCallback callback;
    public int accountId;
    public java.util.ArrayList results;
    public int loadedCount;
    public final java.util.ArrayList<java.util.ArrayList<Integer>> indexGroups = new java.util.ArrayList<>();
    public int totalCount;
    public String nextOffset;
    public boolean loading;
}
