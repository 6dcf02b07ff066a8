// Stand-in for the messenger client's StoryAlbumsState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class StoryAlbumsState {

    public java.util.ArrayList allAlbums;
    public boolean ready;
    public boolean loading;
    public void notifyChanged() {}
    public Object dialogId;
    public int currentAccount;
    public java.util.ArrayList albums;
    public boolean fromServer;
    public void notifyAlbums(boolean p0) {}
}
