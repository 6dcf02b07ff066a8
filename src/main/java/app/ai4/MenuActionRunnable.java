/*
 * Carries out a message menu choice on the bubble's fragment: retry removes the failed message and
 * sends a new request, while delete removes it, refreshes the empty state and schedules a save of
 * the conversation.
 */
package app.ai4;

public final class MenuActionRunnable implements Runnable {
    // 0 retries the message, anything else deletes it
    public final int kind;
    public final MessageBubble owner;
    public final ChatMessage message;

    public MenuActionRunnable(MessageBubble messageBubble, ChatMessage chatMessage, int i) {
        this.kind = i;
        this.owner = messageBubble;
        this.message = chatMessage;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AiChatFragment aiChatFragment = this.owner.fragment;
                // Retry does nothing while a message is pending, so a second request never starts
                // on top of one that is still running.
                if (aiChatFragment.pendingMessage == null) {
                    aiChatFragment.conversation.messages.remove(this.message);
                    aiChatFragment.messageAdapter.l();
                    // The failed message is already gone from the list, so the request is built
                    // without it.
                    aiChatFragment.sendRequest();
                    return;
                }
                return;
            default:
                AiChatFragment aiChatFragment2 = this.owner.fragment;
                aiChatFragment2.conversation.messages.remove(this.message);
                aiChatFragment2.messageAdapter.l();
                aiChatFragment2.updateEmptyView();
                // Only the delete path schedules a save here; retry leaves saving to the request
                // flow.
                AiChatFragment.storeFor(aiChatFragment2).scheduleSave(aiChatFragment2.conversation);
                return;
        }
    }
}
