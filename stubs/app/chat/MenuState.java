// Stand-in for the messenger client's chat-list menu state (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package app.chat;

public class MenuState {
    public boolean expanded;
    public int selectedCount;
}
