/*
 * Shows one AI conversation as a page: a list of command rows, a message list overlaid with an
 * empty-state card of example prompts, a horizontal row of command chips, and an input row with a
 * send/stop button. onFragmentCreate finds the conversation named by the "conversation" argument
 * in ChatStore, or creates a new "chat" conversation, and createView builds every view around that
 * conversation. sendRequest appends a hidden, empty assistant message, builds a bounded history
 * and starts AiClient.runChatTask. cancelPendingReply ends in finishReply, which clears the
 * pending state and then keeps or drops the reply. While pendingMessage is non-null the page
 * counts as busy, and the send button turns into a stop button. Each change to a message schedules
 * a ChatStore save of the conversation that owns it.
 */
package app.ai4;

import app.callbacks.SearchTextWatcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import n4.g0_2;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ap;
import org.telegram.ui.Components.e9_2;
import org.telegram.ui.Components.va_2;
import org.telegram.ui.Components.voip.f2_2;
import org.telegram.ui.p51;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.ai3.LuckgramAiError;
import app.ai3.LuckgramSettings;
import agents.AgentMarket;
import h0.a_2;
import app.views.ViewFactory;
import app.util.ViewLayoutParams;

/** 单个 AI 会话页面：消息列表、输入框与指令入口。 */
public final class AiChatFragment extends BaseFragment implements ChatHost {

    /** 空会话页的示例 prompt：中文 + 英文。 */
    public static final String[][] quickPrompts = {
            {"把这段话改得更正式一点", "Make this paragraph more formal"},
            {"用三句话解释什么是区块链", "Explain blockchain in three sentences"},
            {"周末两天怎么安排一次短途旅行？", "Plan a two-day weekend trip for me"},
            {"帮我写一条给同事的生日祝福", "Write a birthday message for a coworker"}};

    /**
     * The conversation on screen. onFragmentCreate always assigns it, creating a new one when the
     * id is absent or not found, so the methods below use it without a null check.
     */
    public Conversation conversation;
    /**
     * Holds the "prefill" argument until createView copies it into the input field. createView
     * then clears it, so a view built again does not prefill a second time.
     */
    public String pendingPrefill;
    public RecyclerListView messageList;
    public g0_2 listLayoutManager;
    public va_2 messageAdapter;
    public ScrollView emptyView;
    public EditTextBoldCursor inputField;
    public ImageView sendButton;
    public ap titleView;
    /**
     * The hidden assistant message that sendRequest is waiting to fill. A non-null value is the
     * busy state: updateSendButton shows the cancel icon, and cancelPendingReply has something to
     * finish. finishReply and cancelPendingReply reset it to null.
     */
    public ChatMessage pendingMessage;
    /**
     * Handle returned by runChatTask. cancelPendingReply uses it to stop the request in flight.
     */
    public CancelHandle pendingRequest;

    public AiChatFragment(Bundle args) {
        super(args);
    }

    public static ChatStore storeFor(AiChatFragment page) {
        return ChatStore.getInstance(page.currentAccount);
    }

    /**
     * Does nothing for null or for the conversation already shown. The adapter refresh and scroll
     * run only after createView has built the list, while the empty-view update checks its own
     * view.
     */
    public static void setConversation(AiChatFragment page, Conversation newConversation) {
        if (newConversation == null || newConversation == page.conversation) return;
        // Must run before the assignment below, because cancelPendingReply takes this.conversation
        // as the target. The abandoned reply is therefore finished and saved in the old
        // conversation.
        page.cancelPendingReply();
        page.conversation = newConversation;
        page.updateTitle();
        if (page.messageAdapter != null) {
            page.messageAdapter.l();
            page.scrollToBottom();
        }
        page.updateEmptyView();
    }

    /**
     * Passes the id under the "conversation" key, which is the key onFragmentCreate looks up.
     */
    public static void openConversation(String conversationId, BaseFragment launcher) {
        Bundle args = new Bundle();
        args.putString("conversation", conversationId);
        launcher.presentFragment(new AiChatFragment(args));
    }

    /** 取最近一段对话续聊（仅限无 key 的普通对话），否则新建会话。 */
    public static void openLatestConversation(BaseFragment launcher) {
        // Only the first entry of the recent list is considered for reuse.
        ArrayList<Conversation> sessions = ChatStore.getInstance(launcher.getCurrentAccount()).getRecentConversations();
        Bundle args = new Bundle();
        // If that conversation has a key, or the list is empty, no id is passed, and
        // onFragmentCreate creates a new conversation.
        if (!sessions.isEmpty() && sessions.get(0).key == null) args.putString("conversation", sessions.get(0).id);
        launcher.presentFragment(new AiChatFragment(args));
    }

    /**
     * Appends the message to the conversation on screen, updates the list and empty view if they
     * exist, and schedules a save after every addition.
     */
    public void addMessage(ChatMessage message) {
        // 首条用户消息作为会话标题（最多 40 字）
        if (conversation.title == null && "user".equals(message.role)) {
            String text = message.text;
            if (text != null) {
                String title = text.replace('\n', ' ').trim();
                conversation.title = title.length() > 40 ? title.substring(0, 40) + "…" : title;
            }
        }
        conversation.messages.add(message);
        if (messageAdapter != null) {
            // The index passed is that of the message just appended, which is size minus one.
            messageAdapter.o(conversation.messages.size() - 1);
            scrollToBottom();
        }
        updateEmptyView();
        ChatStore.getInstance(currentAccount).scheduleSave(conversation);
    }

    /**
     * Settles a reply for the conversation it was sent in. With an error other than "cancelled",
     * the reply is kept and marked with the error code. With no error or a cancellation, a reply
     * with empty text is removed and a reply with text is kept unchanged. The target conversation
     * is saved in every case, even if the page now shows another one.
     */
    public void finishReply(Conversation target, ChatMessage message, LuckgramAiError error) {
        pendingMessage = null;
        pendingRequest = null;
        // Clearing hidden lets sendRequest include this reply in later history, as long as it has
        // no error.
        message.hidden = false;
        if (error != null && !"cancelled".equals(error.code)) {
            message.error = error.code;
        } else if (TextUtils.isEmpty(message.text)) {
            // 取消或无内容的回复不保留
            target.messages.remove(message);
            if (target == conversation && messageAdapter != null) {
                messageAdapter.l();
            }
        }
        // UI updates run only if the target is still the conversation on screen. Otherwise they
        // would hit the wrong list.
        if (target == conversation) {
            refreshMessageItem(message);
            updateSendButton();
            // Auto-scrolls only when the list is already at the bottom, or when there is no list,
            // so a user reading earlier messages is not moved.
            if (messageList == null || !messageList.canScrollVertically(1)) {
                scrollToBottom();
            }
        }
        ChatStore.getInstance(currentAccount).scheduleSave(target);
    }

    public void refreshMessageItem(ChatMessage message) {
        if (messageAdapter == null) return;
        // Finds the message by identity in the conversation on screen. A message that was removed,
        // or that belongs to another conversation, gives -1 and is skipped.
        int position = conversation.messages.indexOf(message);
        if (position >= 0) messageAdapter.m(position);
    }

    /**
     * Sends the messages already in the conversation; the user's own message must be added first
     * through addMessage. The conversation is captured once as target, so the request stays tied
     * to it even if the page switches later.
     */
    public void sendRequest() {
        Conversation target = conversation;
        ChatMessage reply = ChatMessage.create("assistant", "text", "");
        reply.hidden = true;
        // Reads the remote limit, 60000 by default, and caps it at Integer.MAX_VALUE so the cast
        // to int cannot overflow.
        int maxChars = (int) Math.min(2147483647L, LuckgramSettings.getRemoteLong(60000L, "ai.max_input_chars"));
        ArrayList<ChatMessage> messages = target.messages;
        ArrayList<app.ai3.ChatMessage> history = new ArrayList<>();
        // The system prompt counts against the character budget first, although it is added to the
        // history only after the loop.
        int usedChars = target.system == null ? 0 : target.system.length();
        int count = 0;
        // 从最新消息往前取，最多 20 条，总长度不超过 maxChars
        for (int i = messages.size() - 1; i >= 0 && count < 20; i--) {
            ChatMessage message = messages.get(i);
            // Skips hidden messages, such as an unfinished reply placeholder, and messages that
            // carry an error.
            if (message.hidden || message.error != null) continue;
            String text;
            // Non-text message types give null text, so the check below drops them.
            if (message.type != null && !"text".equals(message.type)) {
                // 非文本消息不计入上下文
                ItemTag messageType = AiCommands.cards.get(message.type);
                text = null;
            } else {
                text = message.text;
            }
            if (text == null || text.isEmpty()) continue;
            // If the newest usable message alone exceeds the budget, it keeps only its last
            // (maxChars - usedChars) characters. For example, with a 100 budget, a 10-char system
            // prompt and a 120-char message, it keeps the last 90. Once the history has any entry,
            // the first older message that does not fit stops the loop.
            if (text.length() + usedChars > maxChars) {
                if (!history.isEmpty()) break;
                text = text.substring(text.length() - Math.max(0, maxChars - usedChars));
            }
            usedChars += text.length();
            // Any role other than "user" is sent as "assistant".
            history.add(0, "user".equals(message.role) ? app.ai3.ChatMessage.userMessage(text) : new app.ai3.ChatMessage("assistant", text));
            count++;
        }
        if (target.system != null && !target.system.isEmpty()) {
            // Placed at index 0 so the system message comes before all history entries.
            history.add(0, new app.ai3.ChatMessage("system", target.system));
        }
        // The placeholder is appended only after the history is built, so it is never part of the
        // request.
        target.messages.add(reply);
        if (messageAdapter != null) {
            messageAdapter.o(conversation.messages.size() - 1);
            scrollToBottom();
        }
        updateEmptyView();
        // Setting pendingMessage before updateSendButton switches the button to its stop state.
        pendingMessage = reply;
        updateSendButton();
        // The conversation's localTag is sent as "model_tier" in the extra params, and only when
        // it is non-null.
        String modelTier = target.localTag;
        JSONObject params = target.params;
        if (modelTier != null) {
            try {
                // The extra params are copied through toString before model_tier is put into them,
                // so the stored target.params is not changed. If parsing fails, params stays
                // the original object without model_tier.
                params = new JSONObject(params != null ? params.toString() : "{}").put("model_tier", modelTier);
            } catch (Exception ignored) {
            }
        }
        // The handle is stored so that cancelPendingReply or a conversation switch can stop this
        // request. The callback receives the reply, the target conversation and the tier.
        pendingRequest = AiClient.getInstance().runChatTask(getParentActivity(), target.task, null, params, history, true,
                new com.google.firebase.messaging.p_2(this, reply, target, modelTier));
    }

    @Override
    public boolean onFragmentCreate() {
        Bundle args = getArguments();
        String id = args == null ? null : args.getString("conversation");
        pendingPrefill = args == null ? null : args.getString("prefill");
        conversation = null;
        if (id != null) {
            ChatStore store = ChatStore.getInstance(currentAccount);
            // Loads the store before scanning its conversations, so a saved conversation can be
            // found by id.
            store.load();
            for (Conversation conversation : store.conversations) {
                if (conversation.id.equals(id)) {
                    this.conversation = conversation;
                    break;
                }
            }
        }
        if (conversation == null) {
            // Fallback when no id was given or none matched: a new "chat" conversation with no
            // key.
            conversation = ChatStore.getInstance(currentAccount).createConversation("chat", null, null);
        }
        return super.onFragmentCreate();
    }

    @Override
    public void onFragmentDestroy() {
        // Settles any unfinished reply before the page goes away. Its text, if any, is then kept
        // and saved.
        cancelPendingReply();
        super.onFragmentDestroy();
    }

    @Override
    public View createView(Context context) {
        // Builds the page as one vertical container from top to bottom: command rows, a chat
        // window that takes the remaining height, a shadow, the chip row and the input row. A
        // command row is created only for a visible command.
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(false);
        actionBar.setActionBarMenuOnItemClick(new ChatMenuListener(this));

        titleView = new ap(context, this, false, getResourceProvider());
        e9_2 robotAvatar = new e9_2((h6_2) null);
        robotAvatar.o(1279738188L, "Luckgram", "AI", "AI", null, null);
        titleView.getAvatarImageView().setImageDrawable(robotAvatar);
        updateTitle();
        titleView.setOnClickListener(null);  // 标题不可点击
        actionBar.addView(titleView, 0, ViewLayoutParams.frameParamsWithMargins(-1, 56, 0, 96, 0, -2, Gravity.LEFT | Gravity.TOP));
        org.telegram.ui.ActionBar.z_2 menu = actionBar.n();
        menu.a(1, R.drawable.msg_add)
            .setContentDescription(AiErrorMessages.localize("新对话", "New chat"));
        menu.a(2, R.drawable.msg_recent)
            .setContentDescription(AiErrorMessages.localize("历史对话", "Chat history"));

        MessageSheet layout = new MessageSheet(context, null);
        layout.V(Theme.s0());
        fragmentView = layout;

        // 上方区域（指令行 + 消息列表 + 快速入口页）纵向包成一块
        ViewGroup container = ViewFactory.createLinearLayout(context, 1);
        layout.addView(container, ViewLayoutParams.frameParamsHeight(-1, -1));

        // 指令列表：每项一行 48dp，整行可点（彩色短条 + 可选图标 + 指令文本 + 末端箭头）
        ArrayList<DeleteListener> visibleChatCmds = new ArrayList<>();
        for (DeleteListener cmd : AiCommands.chatCommands) {
            // A command with no visibility rule is always shown.
            if (cmd.visibility == null || cmd.visibility.isVisible()) visibleChatCmds.add(cmd);
        }
        for (DeleteListener cmd : visibleChatCmds) {
            final int itemColor = getThemedColor(Theme.ee);
            p51 row = new p51(context, 9);
            row.setWillNotDraw(false);
            row.setBackground(Theme.h0(getThemedColor(Theme.ce), getThemedColor(Theme.i6)));
            row.setContentDescription(AiErrorMessages.localize(cmd.labelZh, cmd.labelEn));
            row.setOnClickListener(new org.telegram.ui.web.SwitchClickListener(3, this, cmd));
            // 彩色短条
            View dot = new View(context);
            GradientDrawable dotBg = new GradientDrawable();
            dotBg.setCornerRadius(AndroidUtilities.dp(1));
            dotBg.setColor(itemColor);
            dot.setBackground(dotBg);
            row.addView(dot, ViewLayoutParams.frameParamsWithMargins(32, 10, 0, 0, 0, 2, Gravity.LEFT | Gravity.CENTER_VERTICAL));
            // 指令图标（按主题色染色）
            if (cmd.iconRes != 0) {
                ImageView itemIcon = new ImageView(context);
                itemIcon.setScaleType(ImageView.ScaleType.CENTER);
                itemIcon.setImageResource(cmd.iconRes);
                itemIcon.setColorFilter(new PorterDuffColorFilter(itemColor, PorterDuff.Mode.SRC_IN));
                row.addView(itemIcon, ViewLayoutParams.frameParamsWithMargins(28, 20, 0, 0, 0, 28, Gravity.LEFT | Gravity.CENTER_VERTICAL));
            }
            // 指令文本
            TextView itemLabel = new TextView(context);
            itemLabel.setText(AiErrorMessages.localize(cmd.labelZh, cmd.labelEn));
            itemLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            itemLabel.setTypeface(AndroidUtilities.bold());
            itemLabel.setTextColor(getThemedColor(Theme.fe));
            itemLabel.setSingleLine(true);
            row.addView(itemLabel, ViewLayoutParams.frameParamsWithMargins(-2, cmd.iconRes != 0 ? 56 : 22, 0, 120, 0, -2, Gravity.LEFT | Gravity.CENTER_VERTICAL));
            // 末端箭头；有 marketTarget 且市场模块启用时前面加"浏览市场"
            final String marketLabel = cmd.secondaryAction != null && AgentMarket.isMarketEnabled()
                    ? AiErrorMessages.localize("浏览市场", "Browse market") : null;
            TextView marketArrow = new TextView(context);
            marketArrow.setText((marketLabel == null ? "" : marketLabel + " ") + "›");
            marketArrow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            marketArrow.setTextColor(itemColor);
            marketArrow.setSingleLine(true);
            row.addView(marketArrow, ViewLayoutParams.frameParamsWithMargins(-2, 0, 0, 14, 0, -2, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
            container.addView(row, ViewLayoutParams.linearParamsSized(-1, 48));
        }

        // 消息列表 + 空态页叠放的区域：weight=1 占满剩余高度
        ViewGroup chatWindow = new FrameLayout(context);
        // Weight 1 lets the chat window take whatever height the fixed-height rows leave.
        container.addView(chatWindow, ViewLayoutParams.linearParamsWeight(1, -1, 0));

        messageList = new RecyclerListView(context, null);
        listLayoutManager = new g0_2();
        listLayoutManager.l1(true);
        messageList.setLayoutManager(listLayoutManager);
        messageList.setClipToPadding(false);
        messageList.setPadding(0, AndroidUtilities.dp(6), 0, AndroidUtilities.dp(6));
        messageList.setItemAnimator(null);  // 关闭条目动画
        // Adapter and list are created together, which scrollToBottom relies on when it checks
        // only messageList.
        messageAdapter = new va_2(this);
        messageList.setAdapter(messageAdapter);
        chatWindow.addView(messageList, ViewLayoutParams.frameParamsHeight(-1, -1));

        // 空会话 = 快速入口页：信息卡片 + 示例 prompt
        ScrollView quickEntryRoot = new ScrollView(context);
        quickEntryRoot.setFillViewport(true);
        final FrameLayout holder = new FrameLayout(context);
        // 主题强调色
        final int greenBase = getThemedColor(Theme.Yd);
        LinearLayout infoCard = ViewFactory.createLinearLayout(context, 1, 1);
        infoCard.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(20), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        // 圆角 18 卡片 + 轻阴影
        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setCornerRadius(AndroidUtilities.dp(18));
        // 主题的卡片背景色
        cardBg.setColor(getThemedColor(Theme.ra));
        infoCard.setBackground(cardBg);
        infoCard.setElevation(AndroidUtilities.dp(2));
        // Logo：白色 msg_bots 图标 + 主题色圆底
        ImageView emptyLogo = new ImageView(context);
        emptyLogo.setScaleType(ImageView.ScaleType.CENTER);
        emptyLogo.setImageResource(R.drawable.msg_bots);
        emptyLogo.setColorFilter(new PorterDuffColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN));
        GradientDrawable logoBg = new GradientDrawable();
        logoBg.setShape(GradientDrawable.OVAL);
        logoBg.setColor(greenBase);
        emptyLogo.setBackground(logoBg);
        infoCard.addView(emptyLogo, ViewLayoutParams.linearParamsSized(48, 48));
        // 标题
        final TextView emptyTitle = new TextView(context);
        emptyTitle.setText(AiErrorMessages.localize("有什么可以帮你？", "How can I help?"));
        emptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        emptyTitle.setTypeface(AndroidUtilities.bold());
        emptyTitle.setTextColor(getThemedColor(Theme.ec));
        emptyTitle.setGravity(Gravity.CENTER);
        // 副标题 hint：列出能力点
        TextView hint = ViewFactory.addAndCreateTextView(infoCard, emptyTitle, ViewLayoutParams.linearParamsMargins(0, 12, 0, 0, -1, -2), context);
        hint.setText(AiErrorMessages.localize(
                "可以提问、总结或改写长文、讲解、解题。",
                "Ask anything, summarize or rewrite text, explain, solve problems."));
        hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        hint.setTextColor(getThemedColor(Theme.nd));
        hint.setGravity(Gravity.CENTER);
        infoCard.addView(hint, ViewLayoutParams.linearParamsMargins(0, 6, 0, 14, -1, -2));
        // 示例 prompt：中文 + 英文双语；点击即填入输入框
        for (String[] pair : quickPrompts) {
            final String displayText = AiErrorMessages.localize(pair[0], pair[1]);
            TextView suggestionChip = new TextView(context);
            suggestionChip.setText(displayText);
            suggestionChip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            suggestionChip.setTextColor(greenBase);
            suggestionChip.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(9), AndroidUtilities.dp(12), AndroidUtilities.dp(9));
            GradientDrawable chipBg = new GradientDrawable();
            chipBg.setCornerRadius(AndroidUtilities.dp(12));
            chipBg.setColor(a_2.k(greenBase, 26));
            RippleDrawable ripple = new RippleDrawable(
                    ColorStateList.valueOf(a_2.k(greenBase, 48)), chipBg, null);
            suggestionChip.setBackground(ripple);
            // The listener receives the localized prompt text, so the prompt appears in the
            // language currently shown.
            suggestionChip.setOnClickListener(new org.telegram.ui.web.SwitchClickListener(2, this, displayText));
            infoCard.addView(suggestionChip, ViewLayoutParams.linearParamsMargins(0, 0, 0, 8, -1, -2));
        }
        // 卡片居中，四周留出边距
        holder.addView(infoCard, ViewLayoutParams.frameParamsWithMargins(
                -2, 24, 12, 24, 12, -1, Gravity.CENTER));
        quickEntryRoot.addView(holder);
        emptyView = quickEntryRoot;
        // emptyView 不占满全宽：水平居中，最宽 388dp
        int emptyMaxWidth = Math.min(388,
                (int) (AndroidUtilities.displaySize.x / AndroidUtilities.density));
        chatWindow.addView(quickEntryRoot,
                ViewLayoutParams.frameParamsSized(emptyMaxWidth, -1, Gravity.CENTER_HORIZONTAL));

        // 输入区上方阴影（复用 compose panel 阴影资源，按主题着色）
        View shadowView = new View(context);
        // mutate() gives this view its own drawable state, so the color filter does not tint other
        // users of the same resource.
        Drawable shadowBg = context.getResources().getDrawable(R.drawable.compose_panel_shadow).mutate();
        shadowBg.setColorFilter(new PorterDuffColorFilter(getThemedColor(Theme.Td), PorterDuff.Mode.SRC_IN));
        shadowView.setBackground(shadowBg);
        container.addView(shadowView, ViewLayoutParams.linearParamsSized(-1, 3));

        // 文字指令行：横向滚动的 chip
        HorizontalScrollView chipScroll = new HorizontalScrollView(context);
        chipScroll.setHorizontalScrollBarEnabled(false);
        chipScroll.setBackgroundColor(getThemedColor(Theme.Sd));
        LinearLayout chipRow = new LinearLayout(context);
        chipRow.setOrientation(LinearLayout.HORIZONTAL);
        chipRow.setPadding(AndroidUtilities.dp(7), AndroidUtilities.dp(8), AndroidUtilities.dp(7), AndroidUtilities.dp(2));
        chipScroll.addView(chipRow);
        ArrayList<ReplyListener> visibleReplyCmds = new ArrayList<>();
        for (ReplyListener cmd : AiCommands.buttons) {
            if (cmd.visibility == null || cmd.visibility.isVisible()) visibleReplyCmds.add(cmd);
        }
        for (ReplyListener cmd : visibleReplyCmds) {
            String chipText = AiErrorMessages.localize(cmd.labelZh, cmd.labelEn);
            final int cmdIconRes = cmd.iconRes;
            View.OnClickListener chipTap = new org.telegram.ui.web.SwitchClickListener(1, this, cmd);
            TextView chip = new TextView(context);
            chip.setText(chipText);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            chip.setTypeface(AndroidUtilities.bold());
            chip.setGravity(Gravity.CENTER);
            chip.setSingleLine(true);
            final int chipColor = getThemedColor(Theme.Yd);
            chip.setTextColor(chipColor);
            chip.setPadding(AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12), 0);
            // 有图标时放在文字左侧，按 chip 文字色染色
            if (cmdIconRes != 0) {
                // Bounds must be set by hand, because setCompoundDrawables uses the drawable's
                // existing bounds. mutate() keeps the tint local to this chip.
                Drawable iconDrawable = context.getResources().getDrawable(cmdIconRes).mutate();
                iconDrawable.setColorFilter(new PorterDuffColorFilter(chipColor, PorterDuff.Mode.SRC_IN));
                iconDrawable.setBounds(0, 0, AndroidUtilities.dp(18), AndroidUtilities.dp(18));
                chip.setCompoundDrawables(iconDrawable, null, null, null);
                chip.setCompoundDrawablePadding(AndroidUtilities.dp(4));
            }
            // 半透明底色 + 描边 + 点击水波纹
            GradientDrawable chipBg = new GradientDrawable();
            chipBg.setCornerRadius(AndroidUtilities.dp(15));
            chipBg.setColor(a_2.k(chipColor, 26));
            // Math.max keeps the stroke at least 1 px on densities where dp(1) would round to 0.
            chipBg.setStroke(Math.max(1, AndroidUtilities.dp(1)), a_2.k(chipColor, 128));
            int rippleCol = a_2.k(chipColor, 48);
            RippleDrawable rippleBg = new RippleDrawable(
                    ColorStateList.valueOf(rippleCol), chipBg, null);
            chip.setBackground(rippleBg);
            chip.setOnClickListener(chipTap);
            ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(-2, AndroidUtilities.dp(30));
            lp.setMargins(AndroidUtilities.dp(3), 0, AndroidUtilities.dp(3), 0);
            chip.setLayoutParams(lp);
            chipRow.addView(chip);
        }
        // 没有可见指令时隐藏整行
        chipScroll.setVisibility(chipRow.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        container.addView(chipScroll, ViewLayoutParams.linearParamsSized(-1, -2));

        // 输入行
        FrameLayout inputPanel = new FrameLayout(context);
        inputPanel.setBackgroundColor(getThemedColor(Theme.Sd));
        container.addView(inputPanel, ViewLayoutParams.linearParamsSized(-1, -2));

        inputField = new EditTextBoldCursor(context);
        inputField.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        inputField.setTextColor(getThemedColor(Theme.Ud));
        inputField.setHintTextColor(getThemedColor(Theme.Vd));
        inputField.setCursorColor(getThemedColor(Theme.Wd));
        inputField.setHint(AiErrorMessages.localize("给 Luckgram AI 发消息", "Message Luckgram AI"));
        inputField.setBackground(null);
        inputField.setMaxLines(6);
        inputField.setMinHeight(AndroidUtilities.dp(48));
        inputField.setPadding(AndroidUtilities.dp(14), AndroidUtilities.dp(11), AndroidUtilities.dp(4), AndroidUtilities.dp(11));
        inputField.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        inputField.setInputType(inputField.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        inputPanel.addView(inputField, ViewLayoutParams.frameParamsWithMargins(-2, 0, 0, 52, 0, -1, Gravity.BOTTOM));

        sendButton = new ImageView(context);
        sendButton.setScaleType(ImageView.ScaleType.CENTER);
        sendButton.setBackground(Theme.g0(getThemedColor(Theme.i6), 1, -1));
        sendButton.setOnClickListener(new org.telegram.ui.web.c_2(this, 1));
        inputPanel.addView(sendButton, ViewLayoutParams.frameParamsWithMargins(48, 0, 0, 2, 0, 48, Gravity.RIGHT | Gravity.BOTTOM));

        inputField.addTextChangedListener(new SearchTextWatcher(this, 22));

        // The prefill text is applied once and the field is cleared, and an action is posted on
        // the UI thread 300 ms later.
        if (!TextUtils.isEmpty(pendingPrefill)) {
            setInputText(pendingPrefill);
            pendingPrefill = null;
            AndroidUtilities.runOnUIThread(new f2_2(this, 13), 300);
        }
        // Both updates are called here because, before the views existed, they had nothing to
        // update.
        updateSendButton();
        updateEmptyView();
        return fragmentView;
    }

    /**
     * Does nothing before createView. Moving the selection to the end puts the cursor after the
     * inserted text.
     */
    public void setInputText(CharSequence text) {
        if (inputField == null) return;
        inputField.setText(text);
        inputField.setSelection(inputField.length());
        inputField.requestFocus();
    }

    public void scrollToBottom() {
        // Acts only when the list exists and the adapter reports items, so an empty conversation
        // is not scrolled.
        if (messageList != null && messageAdapter.h() > 0) {
            listLayoutManager.h1(messageAdapter.h() - 1, -100000);
        }
    }

    /**
     * Busy shows the cancel icon in the enabled color. When idle, the send icon uses the enabled
     * color only if the input has text. inputField is created in the same createView pass as
     * sendButton, so it is set whenever sendButton is.
     */
    public void updateSendButton() {
        if (sendButton == null) return;
        boolean busy = pendingMessage != null;
        sendButton.setImageResource(busy ? R.drawable.msg_cancel : R.drawable.ic_send);
        boolean enabled = busy || inputField.length() > 0;
        sendButton.setColorFilter(new PorterDuffColorFilter(getThemedColor(enabled ? Theme.Yd : Theme.Xd), PorterDuff.Mode.SRC_IN));
        sendButton.setContentDescription(AiErrorMessages.localize(busy ? "停止" : "发送", busy ? "Stop" : "Send"));
    }

    /**
     * Does nothing when no reply is pending. It cancels the request, clears the pending state and
     * passes a null error to finishReply. A reply without text is therefore removed, and one with
     * text is kept.
     */
    public void cancelPendingReply() {
        if (pendingMessage == null) return;
        Conversation target = conversation;
        ChatMessage message = pendingMessage;
        if (pendingRequest != null) pendingRequest.cancel();
        pendingMessage = null;
        pendingRequest = null;
        finishReply(target, message, null);
    }

    /**
     * Saves the conversation on screen, not necessarily the one that owns the message.
     */
    public void onMessageChanged(ChatMessage message) {
        refreshMessageItem(message);
        ChatStore.getInstance(currentAccount).scheduleSave(conversation);
    }

    public void updateEmptyView() {
        // The card shows only when the conversation has no messages. The placeholder that
        // sendRequest appends counts, so sending hides the card at once.
        if (emptyView != null) emptyView.setVisibility(conversation.messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void updateTitle() {
        if (titleView == null) return;
        // A custom title is shown only for conversations with a key. Plain chats always show the
        // default title, even after addMessage has set one.
        if (conversation.key != null && !TextUtils.isEmpty(conversation.title)) {
            titleView.setTitle(conversation.title);
            titleView.setSubtitle("Luckgram AI");
        } else {
            titleView.setTitle("Luckgram AI");
            // 默认副标题：“助手”（中文）/“Assistant”（英文）
            titleView.setSubtitle(AiErrorMessages.localize("助手", "Assistant"));
        }
    }

    @Override
    public Context getContext() {
        return getParentActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 请求 adjustResize：键盘弹起时整个 fragmentView 随之收缩
        AndroidUtilities.requestAdjustResize(getParentActivity(), classGuid);
    }
}
