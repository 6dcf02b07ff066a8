// Stand-in for the messenger client's MessageDeleteListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Wallet;

public class MessageDeleteListener {

    public MessageDeleteListener(int p0, app.stories.LiveMessagesView p1, app.stories.MessageInfo p2) {
    }
}
