package org.telegram.ui.web;

import org.telegram.messenger.Utilities;

import app.ai4.AiChatFragment;
import app.ai4.Conversation;

/**
 * Merged callback filed under a client name; {@code kind} picks the role.
 * 1: the AI chat history picked a conversation; the chat screen switches to it.
 * 12: a Square feed tab was picked (SquareFeedFragment.selectTab).
 */
public final class x1_2 implements Utilities.Callback<Object> {
    public final int kind;
    public final Object target;

    public x1_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run(Object arg) {
        switch (kind) {
            case 12:
                app.square.SquareFeedFragment.selectTab((app.square.SquareFeedFragment) target, (Integer) arg);
                return;
            case 1:
                AiChatFragment.setConversation((AiChatFragment) target, (Conversation) arg);
                return;
        }
    }
}
