package com.google.firebase.messaging;

import app.ai3.AiStreamListener;
import app.ai3.LuckgramAiError;
import app.ai4.AiChatFragment;
import app.ai4.ChatMessage;
import app.ai4.Conversation;

/**
 * Merged AI callback filed under a library package name; {@code kind} picks the role.
 * Kind 0: the AI chat's streamed reply (deltas grow the reply bubble, done/error finish it).
 */
public final class p_2 implements AiStreamListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;
    public final Object tag;

    /** The AI chat's reply listener: fragment, the reply placeholder, its conversation, model tier. */
    public p_2(AiChatFragment fragment, ChatMessage reply, Conversation conversation, String modelTier) {
        this.kind = 0;
        this.target = fragment;
        this.payload = reply;
        this.extra = conversation;
        this.tag = modelTier;
    }

    @Override
    public void onDelta(String textPart) {
        switch (kind) {
            default: {
                AiChatFragment fragment = (AiChatFragment) target;
                ChatMessage reply = (ChatMessage) payload;
                if (textPart == null || textPart.isEmpty()) {
                    return;
                }
                reply.text = reply.text == null ? textPart : reply.text + textPart;
                fragment.refreshMessageItem(reply);
                if (fragment.messageList != null && !fragment.messageList.canScrollVertically(1)) {
                    fragment.scrollToBottom();
                }
                return;
            }
        }
    }

    @Override
    public void onDone(String fullText) {
        switch (kind) {
            default: {
                ChatMessage reply = (ChatMessage) payload;
                // The full text wins over the collected deltas.
                if (fullText != null) {
                    reply.text = fullText;
                }
                ((AiChatFragment) target).finishReply((Conversation) extra, reply, null);
                return;
            }
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        switch (kind) {
            default:
                ((AiChatFragment) target).finishReply((Conversation) extra, (ChatMessage) payload, error);
                return;
        }
    }
}
