package org.telegram.ui.web;

import android.view.View;

import app.ai4.AiChatFragment;
import app.ai4.AiCommands;
import app.ai4.ChatMessage;
import app.ai4.CommandRoute;

/**
 * Merged click listener filed under a client name; {@code kind} picks the role.
 * 1: the AI chat's send button. While a reply is pending it cancels it; otherwise the typed text
 * is offered to the command routes (AiCommands.triggerRoutes) and, when no route takes it, sent as
 * a user message that starts a reply.
 * 17: the Square feed's "load more failed" footer retries the next page. 18: runs its Runnable target.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 17: {
                // Square feed footer "Couldn't load more. Tap to retry."
                app.square.SquareFeedFragment fragment = (app.square.SquareFeedFragment) target;
                fragment.loadNextPage(fragment.currentTab);
                return;
            }
            case 18: {
                // Inline Square video: the tap runs the task it was given (open the video).
                ((Runnable) target).run();
                return;
            }
            case 1: {
                AiChatFragment fragment = (AiChatFragment) target;
                if (fragment.pendingMessage != null) {
                    fragment.cancelPendingReply();
                    return;
                }
                if (fragment.inputField == null) {
                    return;
                }
                String text = fragment.inputField.getText().toString().trim();
                if (text.isEmpty()) {
                    return;
                }
                if (routeCommand(fragment, text)) {
                    fragment.setInputText("");
                    return;
                }
                fragment.setInputText("");
                fragment.addMessage(ChatMessage.create("user", "text", text));
                fragment.sendRequest();
                return;
            }
        }
    }

    /**
     * A slash trigger matches the first word ("/image a cat"); a trigger without a slash ("画")
     * matches as a prefix. The first route whose handler accepts the command wins.
     */
    public static boolean routeCommand(AiChatFragment fragment, String text) {
        for (CommandRoute route : AiCommands.triggerRoutes) {
            for (String trigger : route.triggers) {
                String query;
                if (trigger.startsWith("/")) {
                    int space = text.indexOf(' ');
                    String word = space < 0 ? text : text.substring(0, space);
                    if (!word.equalsIgnoreCase(trigger)) {
                        continue;
                    }
                    query = space < 0 ? "" : text.substring(space + 1).trim();
                } else if (text.startsWith(trigger)) {
                    query = text.substring(trigger.length()).trim();
                } else {
                    continue;
                }
                if (route.handler.handle(fragment, trigger, query)) {
                    return true;
                }
            }
        }
        return false;
    }
}
