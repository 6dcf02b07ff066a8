package org.telegram.ui;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.ai4.AiChatFragment;
import app.ai4.ChatHost;
import app.ai4.ChatMessage;
import app.ai4.PromptSender;
import app.ai4.Visible;

/**
 * Merged small actions filed under a client name; {@code kind} picks the role.
 * 28: the AI chat's debug button, which adds a local test card. 29: debug entries are shown only
 * while the debug_demo feature is on.
 */
public final class p80 implements PromptSender, Visible {
    public final int kind;

    public p80(int kind) {
        this.kind = kind;
    }

    @Override
    public void sendPrompt(ChatHost host) {
        AiChatFragment chat = (AiChatFragment) host;
        ChatMessage card = ChatMessage.create("assistant", "debug_card",
                AiErrorMessages.localize("测试卡片", "Test card"));
        chat.addMessage(card);
    }

    @Override
    public boolean isVisible() {
        return LuckgramSettings.isEnabled("debug_demo");
    }
}
