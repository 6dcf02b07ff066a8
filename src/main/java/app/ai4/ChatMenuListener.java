/*
 * Turns action bar item ids into actions on the AI chat fragment: closing it, replacing its
 * conversation with a new one from its store, or pushing a history screen.
 */
package app.ai4;

import org.telegram.ui.web.x1_2;

public final class ChatMenuListener extends org.telegram.ui.ActionBar.k_2 {
    public final AiChatFragment fragment;

    public ChatMenuListener(AiChatFragment fragment) {
        this.fragment = fragment;
    }

    // -1 closes the screen, 1 starts a new chat, 2 opens the history list
    @Override
    public final void b(int i) {
        AiChatFragment aiChatFragment = this.fragment;
        if (i == -1) {
            aiChatFragment.finishFragment();
        } else if (i == 1) {
            // The new conversation comes from the store of this fragment, so the store owns it
            // from the start.
            AiChatFragment.setConversation(aiChatFragment, AiChatFragment.storeFor(aiChatFragment).createConversation("chat", null, null));
        } else {
            // Ids other than -1, 1 and 2 are ignored.
            if (i != 2) {
                return;
            }
            aiChatFragment.presentFragment(new HistoryFragment(new x1_2(aiChatFragment, 1)));
        }
    }
}
