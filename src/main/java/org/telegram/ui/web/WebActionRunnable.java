package org.telegram.ui.web;

import app.ai4.Conversation;
import app.ai4.HistoryFragment;

/**
 * Merged runnable filed under a client name; {@code kind} picks the role.
 * 5: the AI chat history's "Delete chat": removes the conversation (the list reloads through the
 * store's listeners).
 */
public final class WebActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public WebActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                HistoryFragment.deleteConversation((HistoryFragment) target, (Conversation) payload);
                return;
        }
    }
}
