// Stand-in for a messenger client class (outside code, a chat screen holder): only what the commit's merged
// UiTask uses.
package org.telegram.ui;

public class ConversationFragment {
    public static class ChatView {
        public long dialogId;
        public int scrolledTo;

        public void scrollToMessage(int position, int messageId, boolean select, int fromThisChat, boolean force, int quote) {
            scrolledTo = messageId;
        }
    }

    public final ChatView chatView = new ChatView();
}
