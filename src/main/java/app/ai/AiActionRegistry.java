/*
 * Keeps one process-wide list of AI actions, unique by id, and filters it for a given compose
 * controller. The first getActions call registers five text-rewrite presets through AiPresets and
 * three actions that can show with empty input, each with its own availability check and callback.
 * The shared AiPresets.presetsRegistered flag stops later calls from repeating this setup.
 */
package app.ai;

import app.ai2.AiActionHandler;
import app.callbacks.ActionHandler;
import app.folders.SortComparator;
import app.ui.extras.ToolActionHandler;

import java.util.ArrayList;
import java.util.Collections;

import org.telegram.messenger.R;

public abstract class AiActionRegistry {
    public static final ArrayList REGISTERED_ACTIONS = new ArrayList();

    /**
     * Scans from the end so that removing an entry never shifts indices still to be visited; the
     * action is then appended, so re-registering an id moves it to the end of the list.
     */
    public static void register(AiAction action) {
        String id = action.id;
        var list = REGISTERED_ACTIONS;
        /* Replace any existing action with the same id. */
        for (int i = list.size() - 1; i >= 0; i--)
            if (((AiAction)list.get(i)).id.equals(id))
                list.remove(i);

        list.add(action);
    }

    public static ArrayList<AiAction> getActions(AiComposeController composeHost, boolean hasInput) {
        /* Built-in actions are registered on first use. */
        if (!AiPresets.presetsRegistered) {
            // The flag is set first, so if a registration below throws, later calls do not retry
            // the built-ins.
            AiPresets.presetsRegistered = true;

            AiPresets.registerAction("polish", "润色", "Polish",
                    R.drawable.msg_photo_settings, 100, "已润色", "Polished");
            AiPresets.registerAction("formal", "更正式", "More formal",
                    R.drawable.msg_work,           110, "已改得更正式", "Made more formal");
            AiPresets.registerAction("friendly", "更友好", "Friendlier",
                    R.drawable.msg_emoji_smiles,   120, "已改得更友好", "Made friendlier");
            AiPresets.registerAction("shorter", "更简短", "Shorter",
                    R.drawable.msg_text_outlined,  130, "已缩短", "Shortened");
            AiPresets.registerAction("grammar", "修正语法", "Fix grammar",
                    R.drawable.msg_edit,           140, "已修正语法", "Grammar fixed");

            // These three can be listed while the input box is empty, but each still has to pass
            // its availability hook for the current controller.
            AiAction debugPanel = new AiAction("debug_panel",
                    R.drawable.msg_bots, "测试面板", -1, "Test panel");
            debugPanel.showWithoutInput = true;
            debugPanel.availability = new ActionHandler(8);
            debugPanel.action = new ActionHandler(9);
            register(debugPanel);

            AiAction replyAction = new AiAction("ai_reply",
                    R.drawable.menu_reply, "帮我回复", 0, "Help me reply");
            replyAction.showWithoutInput = true;
            replyAction.availability = new ToolActionHandler(15);
            replyAction.action = new ToolActionHandler(16);
            register(replyAction);

            AiAction postAction = new AiAction("ai_post",
                    R.drawable.msg_edit, "写帖子", 10, "Write a post");
            postAction.showWithoutInput = true;
            postAction.availability = new AiActionHandler(0);
            postAction.action = new AiActionHandler(1);
            register(postAction);
        }

        // A new list is built on each call, so callers may change it without touching the
        // registry.
        var result = new ArrayList();
        for (var action : REGISTERED_ACTIONS) {
            var act = (AiAction) action;              // value from raw list
            if (!hasInput && !act.showWithoutInput) continue;

            // A null availability counts as always available, which covers every preset added
            // through AiPresets.registerAction.
            if (act.availability == null || act.availability.isAvailable(composeHost))
                result.add(act);
        }

        Collections.sort(result, new SortComparator(3));
        return result;
    }
}
