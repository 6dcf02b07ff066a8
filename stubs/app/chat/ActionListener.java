// Stand-in for the messenger client's chat-list action listener (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package app.chat;

public interface ActionListener {
    void openChat(long dialogId);

    void refresh();

    void close();

    void onSettingsChanged(boolean enabled);

    void onLoadingChanged(boolean loading);

    void onDetach();
}
