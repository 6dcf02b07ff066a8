// Stand-in for the messenger client's GroupCallState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class GroupCallState {

    public boolean discarded;
    public Object call;
    public int currentAccount;
    public void release() {}
    public int account;
    public Object storyId;
    public Object dialogId;
    public org.telegram.tgnet.tl.TL_stories.StoryItem storyItem;
}
