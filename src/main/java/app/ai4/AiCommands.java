/*
 * Builds, in static state shared by the whole app, the registries of AI entry points: quick-action
 * buttons, ordered slash-command routes, popup-menu chat entries and category-keyed cards. The
 * static initializer fills them once, when the class first loads. registerButton and registerChat
 * keep one entry per id, so a later registration with the same id replaces the earlier entry and
 * moves it to the end. sendWithPrompt is the shared step the quick actions use to put a prompt
 * into a chat's input field.
 */
package app.ai4;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.ai2.AiActionHandler;

import app.ui.extras.ToolActionHandler;

import org.telegram.messenger.R;
import org.telegram.ui.mi_2;
import org.telegram.ui.p80;

import app.translate.TranslateSource;

/** AI capability registry: quick-action buttons, slash-command routes, chat entries and cards. */
public abstract class AiCommands {
    /** Quick-action list. */
    public static final ArrayList<ReplyListener> buttons = new ArrayList<>();

    /** Ordered slash-command routes. */
    public static final ArrayList<CommandRoute> triggerRoutes = new ArrayList<>();

    /** Popup-menu entries. */
    public static final ArrayList<DeleteListener> chatCommands = new ArrayList<>();

    /** Cards keyed by category. */
    public static final LinkedHashMap<String, ItemTag> cards = new LinkedHashMap<>();

    static {
        // Kinds 2 to 5 pick the summarize, rewrite, explain and solve prompts in
        // AssistantAction.sendPrompt.
        registerButton(new ReplyListener("summary", "总结",
                "Summarize", 0, new AssistantAction(2)));
        registerButton(new ReplyListener("rewrite", "改写",
                "Rewrite", 0, new AssistantAction(3)));
        registerButton(new ReplyListener("explain", "讲解",
                "Explain", 0, new AssistantAction(4)));
        registerButton(new ReplyListener("solve", "解题",
                "Solve", 0, new AssistantAction(5)));

        ReplyListener debugButton = new ReplyListener("debug_button", "测试按钮",
                "Test button", R.drawable.msg_bots, new p80(28));
        debugButton.visibility = new p80(29);
        registerButton(debugButton);

        // Register the debug slash commands.
        String[] commandTriggers = { "/echo", "/card", "/unknown" };
        // Kind 0's handle returns false for every command, so these three triggers are routed but
        // always declined.
        AssistantAction debugHandler = new AssistantAction(0);
        triggerRoutes.add(new CommandRoute(commandTriggers, debugHandler));

        // Register a reusable local chat for debugging.
        DeleteListener debugChat = new DeleteListener("debug_conversation",
                "测试对话", "Test chat",
                R.drawable.msg_discussion, new AssistantAction(1));
        debugChat.visibility = new p80(29);
        registerChat(debugChat);

        // Putting an existing key again would replace its value but keep the key's original
        // position in the LinkedHashMap.
        cards.put("debug_card", new ItemTag(0));

        // Register agent management in the popup menu.
        DeleteListener agents = new DeleteListener("agents", "智能体",
                "Agents", R.drawable.msg_bots, new ToolActionHandler(18));
        agents.visibility = new ToolActionHandler(19);
        agents.secondaryAction = new ToolActionHandler(20);
        registerChat(agents);

        // Image generation.
        ReplyListener image = new ReplyListener("image", "画图",
                "Draw", R.drawable.msg_photos, new TranslateSource(7));
        image.visibility = new TranslateSource(8);
        registerButton(image);
        String[] imageCommand = {"/image", "画"};
        TranslateSource imageHandler = new TranslateSource(9);
        // Appended after the debug route, so the list keeps registration order.
        triggerRoutes.add(new CommandRoute(imageCommand, imageHandler));
        cards.put("image", new ItemTag(1));

        // The model picker.
        registerButton(new ReplyListener("model", "模型",
                "Model", R.drawable.msg_premium_liststar, new AiActionHandler(4)));
    }

    /**
     * Pre-fills the chat input with the given prompt, replacing a known quick-action prefix.
     */
    public static void sendWithPrompt(ChatHost host, String prompt) {
        // The cast requires host to be an AiChatFragment; any other ChatHost throws
        // ClassCastException here.
        AiChatFragment chat = (AiChatFragment) host;
        // A chat whose input field is still null is treated as having empty input.
        String current = chat.inputField == null
                ? "" : chat.inputField.getText().toString();
        String body = current == null ? "" : current;
        // Only the first matching prefix is stripped, and only once. With input "Summarize this:
        // hello" and prompt "Explain this: ", body becomes "hello", so the old prefix is gone
        // before prompt and body are passed on. QUICK_PROMPTS is assigned after the static block
        // in textual order, so this method must not run from that block.
        for (String known : QUICK_PROMPTS) {
            if (body.startsWith(known)) {
                body = body.substring(known.length());
                break;
            }
        }
        chat.setInputText(mi_2.C(prompt, body));
    }

    /** Every quick-action prompt prefix, zh & en. */
    private static final String[] QUICK_PROMPTS = {
            "总结一下：", "改写一下：", "讲解一下：", "解这道题：",
            "Summarize this: ", "Rewrite this: ", "Explain this: ", "Solve this: " };

    /** Registers a popup-menu entry, keeping one entry per id. */
    public static void registerChat(DeleteListener service) {
        final String id = service.id;
        ArrayList<DeleteListener> commands = chatCommands;
        // Walking backwards lets remove(i) run without skipping the element that shifts into index
        // i. Every entry with the same id is removed, then the new one is appended, so [summary,
        // rewrite] plus a new summary gives [rewrite, summary].
        for (int i = commands.size() - 1; i >= 0; i--) {
            DeleteListener existing = commands.get(i);
            if (existing.id.equals(id)) {
                commands.remove(i);
            }
        }
        commands.add(service);
    }

    /** Registers a quick-action button, keeping one entry per id. */
    public static void registerButton(ReplyListener button) {
        final String id = button.id;
        ArrayList<ReplyListener> registered = buttons;
        // Same reverse removal as registerChat, so re-registering an id such as "model" moves that
        // button to the end of the list.
        for (int i = registered.size() - 1; i >= 0; i--) {
            ReplyListener existing = registered.get(i);
            if (existing.id.equals(id)) {
                registered.remove(i);
            }
        }
        registered.add(button);
    }

}
