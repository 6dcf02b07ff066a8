/*
 * One class serves many callback interfaces, and the int kind chosen at construction selects what
 * a shared method does. sendPrompt maps kinds 2 to 5 onto localized quick-action prompts and hands
 * them to AiCommands.sendWithPrompt. open creates or reuses a keyed debug conversation in
 * ChatStore and opens it, and handle declines every command.
 */
package app.ai4;

import android.view.WindowInsets;

import app.ai3.AiErrorMessages;

import app.ui.layout.GiftAuctionPanel;

import extras.Extras;

import function.Mapper;

import media.FrameIdPredicate;

import org.telegram.messenger.GenericProvider;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.d2_2;
import org.telegram.ui.ActionBar.AlertDialog;

import params.Params;

import values.ValueHolder;

/** Lightweight non-capturing lambdas implementing a handful of shared SAM sites; {@code kind} picks the variant. */
public final class AssistantAction implements InputHandler,
        FragmentOpener, PromptSender, androidx.car.app.utils.c_2,
        FrameIdPredicate, d2_2, GenericProvider, Mapper {
    public final int kind;

    public AssistantAction(int type) {
        this.kind = type;
    }

    public AssistantAction(Params params, int value, Extras extras) {
        this.kind = 6;
    }

    public static WindowInsets consumeInsets() {
        return WindowInsets.CONSUMED;
    }

    /** Opens the debug conversation. */
    @Override
    public void open(BaseFragment fragment) {
        // The fixed key "debug_demo" makes repeated opens reuse one conversation per account.
        // findOrCreate refreshes its task and system prompt each time but keeps the stored title
        // and messages.
        Conversation testChat = ChatStore.getInstance(fragment.getCurrentAccount())
                .findOrCreate(
                        "debug_demo",
                        "chat",
                        "Always answer in exactly one sentence.",
                        "测试对话 / Test chat");
        AiChatFragment.openConversation(testChat.id, fragment);
    }

    /** Pre-fills the input with the quick-action prompt matching {@code kind}. */
    @Override
    public void sendPrompt(ChatHost host) {
        // Each case picks the Chinese or English prefix through AiErrorMessages.localize. These
        // strings must match entries of AiCommands.QUICK_PROMPTS for a later action to strip them.
        // Kind 5, and any kind not listed, takes the default solve prompt.
        switch (kind) {
            case 2:
                AiCommands.sendWithPrompt(host, AiErrorMessages.localize("总结一下：", "Summarize this: "));
                return;
            case 3:
                AiCommands.sendWithPrompt(host, AiErrorMessages.localize("改写一下：", "Rewrite this: "));
                return;
            case 4:
                AiCommands.sendWithPrompt(host, AiErrorMessages.localize("讲解一下：", "Explain this: "));
                return;
            default:
                AiCommands.sendWithPrompt(host, AiErrorMessages.localize("解这道题：", "Solve this: "));
                return;
        }
    }

    @Override
    public void call() {
        throw null;
    }

    /** Declines every command. */
    @Override
    public boolean handle(ChatHost host, String command, String args) {
        // Because this always returns false, every route built on this class is declined,
        // including the debug triggers in AiCommands.
        return false;
    }

    @Override
    public Object apply(Object o) {
        // The argument must be a ValueHolder; anything else throws ClassCastException.
        return ((ValueHolder) o).value;
    }

    /** Matches the frame ids COMM and MLLT; for version 2 the last character is not checked. */
    @Override
    public boolean matches(int version, int id0,
                           int id1, int id2, int id3) {
        // Since && binds tighter than ||, this is two alternatives; in each one a version of 2
        // skips only the test on id3.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        switch (kind) {
            case 12:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    @Override
    public Object provide(Object ignored) {
        Integer estimatedSize = (Integer) ignored;
        int state = GiftAuctionPanel.state;
        return 0;
    }
}
