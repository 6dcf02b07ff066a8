package org.telegram.ui.web;

import org.telegram.messenger.AndroidUtilities;

import app.ai3.AiErrorMessages;
import app.ai4.MessageBubble;

/**
 * Merged runnable filed under a client name; {@code kind} picks the role.
 * 4: the AI chat bubble menu's Copy: puts the text on the clipboard and confirms with a toast.
 */
public final class i2_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public i2_2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                MessageBubble bubble = (MessageBubble) target;
                if (AndroidUtilities.addToClipboard((String) payload)) {
                    android.widget.Toast.makeText(bubble.getContext(),
                            AiErrorMessages.localize("已复制", "Copied"), android.widget.Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
