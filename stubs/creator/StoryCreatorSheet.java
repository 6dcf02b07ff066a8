// Stand-in for the messenger client's StoryCreatorSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package creator;

public class StoryCreatorSheet {

    public int currentAccount;
    public Object selectedPeers;
    public Object resourcesProvider;
}
