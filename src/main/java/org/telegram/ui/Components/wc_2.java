package org.telegram.ui.Components;

import java.util.Comparator;

import app.ai4.Conversation;

/**
 * Merged comparator filed under a client name; {@code kind} picks the order.
 * 25: AI conversations, most recently updated first.
 * 27: messages of one chat for a batched forward, oldest (lowest id) first.
 */
public final class wc_2 implements Comparator<Object> {
    public final int kind;

    public wc_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 27:
                return Integer.compare(((org.telegram.messenger.MessageObject) a).getId(), ((org.telegram.messenger.MessageObject) b).getId());
            default:
                return Long.compare(((Conversation) b).updated, ((Conversation) a).updated);
        }
    }
}
