// Stand-in for the messenger client's chat-list result callback (app.callbacks2.ChatListCallback) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.callbacks2;

import java.util.ArrayList;

public interface ChatListCallback {
    void run(ArrayList chats);
}
