package app.actions;

import app.ai.AiAction;
import app.ai.AiComposeController;

/**
 * Tap on an entry of the AI-writing menu (kind 14): the entry's action is attached to the chat
 * input it was opened for.
 */
public final class ActionClickHandler implements Runnable {
    public final int kind;
    public final AiComposeController controller;
    public final AiAction action;

    public ActionClickHandler(int kind, AiComposeController controller, AiAction action) {
        this.kind = kind;
        this.controller = controller;
        this.action = action;
    }

    @Override
    public void run() {
        if (kind == 14 && action.action != null) {
            action.action.attach(controller);
        }
    }
}
