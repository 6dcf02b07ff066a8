/*
 * Puts an AI summary card at the top of a chat screen and runs one summary at a time. showSummary
 * cancels any earlier ChatSummarizer, starts a new one loading history with a CountCallback that
 * carries the run's id, and onMessagesCollected packs the formatted messages into prompt parts for
 * summarizeParts. ChatMessage2 then hands the merged text or the error to onSummaryDone or
 * onSummaryError. requestId is the shared guard: each new run and dismiss increase it, and each
 * callback compares the id it captured, so replies from a replaced or closed run change nothing.
 * The buttons pass a number to ActionClickListener, and the range picker passes its lists to
 * ClickHandler.
 */
package ai.summary;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramAiError;
import app.ai4.AiChatFragment;
import app.ai4.ChatMessage;
import app.ai4.ChatStore;
import app.ai4.Conversation;
import app.callback.CountCallback;
import app.pro.ClickHandler;

/**
 * The chat screen's AI summary card: loads the last N messages of the chat (or thread), has
 * ChatSummarizer summarize them in parts and merge the parts into 3 to 8 bullet points with
 * [#id] citations (a tap on one jumps to its message), and offers retry, another range, a follow-up chat about the summary, collapse
 * and close.
 */
public final class SummaryPanel extends LinearLayout {
    /** Ranges offered by the range picker; more than 100 messages needs Pro. */
    public static final int[] RANGES = {50, 100, 200, 500};

    public final BaseFragment fragment;
    /**
     * The account is taken from the fragment once, when the panel is built, and is used for every
     * summarizer and chat store call.
     */
    public final int account;
    public final long dialogId;
    public final long topicId;
    /**
     * Decides the first run's limit and label, and is not updated afterwards.
     */
    public final int unreadCount;

    /**
     * Changed only through setCollapsed, which keeps it in step with the body's visibility.
     */
    public boolean collapsed;
    /**
     * Set by showRetry to run the failed range again, and cleared whenever a new run starts.
     */
    public Runnable retryAction;
    /**
     * One summarizer per run: showSummary cancels the previous one before replacing it.
     */
    public ChatSummarizer summarizer;
    /**
     * Set only by a successful run and cleared at the start of each new run, so askFollowUp does
     * nothing in between.
     */
    public String summaryText;
    public String currentLabel;
    /**
     * The limit of the current run, which retry reuses after an empty result or an error.
     */
    public int pendingLimit;
    /** Increased by every new summary, so replies of an older one are ignored. */
    public int requestId;

    public final TextView titleView;
    public final TextView collapseButton;
    public final LinearLayout body;
    public final TextView statusView;
    public final TextView resultView;
    public final TextView retryButton;
    public final TextView followUpButton;

    public SummaryPanel(BaseFragment fragment, Context context, long dialogId, long topicId, int unreadCount) {
        super(context);
        this.fragment = fragment;
        this.account = fragment.getCurrentAccount();
        this.dialogId = dialogId;
        this.topicId = topicId;
        this.unreadCount = unreadCount;
        setOrientation(VERTICAL);
        setBackgroundColor(Theme.x0(null, Theme.d6, false));
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        titleView.setTypeface(AndroidUtilities.bold());
        titleView.setTextColor(Theme.x0(null, Theme.G6, false));
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setText(AiErrorMessages.localize("AI 总结", "AI summary"));
        // The title is also tappable, with action number 1.
        titleView.setOnClickListener(new ActionClickListener(this, 1));
        header.addView(titleView, new LayoutParams(0, -2, 1f));
        TextView rangeButton = createButton(context, AiErrorMessages.localize("范围", "Range"));
        rangeButton.setOnClickListener(v -> showRangePicker());
        header.addView(rangeButton);
        TextView unreadButton = createButton(context, AiErrorMessages.localize("未读", "Unread"));
        unreadButton.setOnClickListener(new ActionClickListener(this, 0));
        header.addView(unreadButton);
        collapseButton = createButton(context, "▴");
        collapseButton.setOnClickListener(new ActionClickListener(this, 3));
        header.addView(collapseButton);
        TextView closeButton = createButton(context, "✕");
        closeButton.setContentDescription(AiErrorMessages.localize("关闭", "Close"));
        closeButton.setOnClickListener(new ActionClickListener(this, 2));
        header.addView(closeButton);
        addView(header, new LayoutParams(-1, -2));

        body = new LinearLayout(context);
        body.setOrientation(VERTICAL);
        statusView = new TextView(context);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        statusView.setTextColor(Theme.x0(null, Theme.y6, false));
        body.addView(statusView, new LayoutParams(-1, -2));
        resultView = new TextView(context);
        resultView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        resultView.setTextColor(Theme.x0(null, Theme.G6, false));
        resultView.setTextIsSelectable(true);
        // The result, retry and follow-up views start hidden and appear only when a run succeeds
        // or fails.
        resultView.setVisibility(GONE);
        body.addView(resultView, new LayoutParams(-1, -2));
        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(HORIZONTAL);
        retryButton = createButton(context, AiErrorMessages.localize("重试", "Retry"));
        retryButton.setOnClickListener(new ActionClickListener(this, 4));
        retryButton.setVisibility(GONE);
        actions.addView(retryButton);
        followUpButton = createButton(context, AiErrorMessages.localize("继续问 AI", "Ask AI"));
        followUpButton.setOnClickListener(new ActionClickListener(this, 5));
        followUpButton.setVisibility(GONE);
        actions.addView(followUpButton);
        body.addView(actions, new LayoutParams(-1, -2));
        addView(body, new LayoutParams(-1, -2));
    }

    /**
     * The chat screen's entry: adds the panel on top of the chat's content view and summarizes the
     * unread messages (or the recent ones when nothing is unread).
     */
    public static SummaryPanel show(BaseFragment chatFragment, long dialogId, long topicId, int unreadCount) {
        // Returns null without adding anything when the fragment has no ViewGroup content or no
        // activity, so callers must handle a null panel.
        View content = chatFragment.getFragmentView();
        if (!(content instanceof ViewGroup) || chatFragment.getParentActivity() == null) {
            return null;
        }
        SummaryPanel panel = new SummaryPanel(chatFragment, chatFragment.getParentActivity(), dialogId, topicId, unreadCount);
        ViewGroup parent = (ViewGroup) content;
        // In a FrameLayout the panel overlays the top of the content; any other ViewGroup gets it
        // as its first child at index 0.
        if (parent instanceof FrameLayout) {
            parent.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));
        } else {
            parent.addView(panel, 0, new ViewGroup.LayoutParams(-1, -2));
        }
        // For example, 7 unread messages give a limit of 20 labelled Unread, and 0 unread give 50
        // labelled Recent.
        panel.showSummary(panel.getMessageLimit(), unreadCount > 0
                ? AiErrorMessages.localize("未读", "Unread") : AiErrorMessages.localize("最近", "Recent"));
        return panel;
    }

    public static TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        button.setTypeface(AndroidUtilities.bold());
        button.setTextColor(Theme.x0(null, Theme.gc, false));
        button.setGravity(Gravity.CENTER);
        button.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(6), AndroidUtilities.dp(8), AndroidUtilities.dp(6));
        return button;
    }

    /** The unread messages, at least 20 and at most 100; 50 when nothing is unread. */
    public int getMessageLimit() {
        if (unreadCount <= 0) {
            return 50;
        }
        // Worked values: 7 unread gives 20, 60 gives 60 and 300 gives 100.
        return Math.max(20, Math.min(100, unreadCount));
    }

    public void showRangePicker() {
        if (fragment.getParentActivity() == null) {
            return;
        }
        ArrayList<Integer> limits = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        // limits, labels and items share indexes; only items, which is the displayed list, gets
        // the " · Pro" marker, so 200 shows as "Last 200 · Pro" while the plain "Last 200" goes to
        // ClickHandler.
        CharSequence[] items = new CharSequence[RANGES.length];
        for (int i = 0; i < RANGES.length; i++) {
            limits.add(RANGES[i]);
            String label = AiErrorMessages.localize("最近 " + RANGES[i] + " 条", "Last " + RANGES[i]);
            labels.add(label);
            items[i] = RANGES[i] > 100 ? label + " · Pro" : label;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity(), 0, fragment.getResourceProvider());
        builder.a.Q = AiErrorMessages.localize("总结范围", "Summary range");
        builder.f(items, new ClickHandler(this, limits, labels, 3));
        fragment.showDialog(builder.a);
    }

    /** Loads the last {@code limit} messages and summarizes them; label names the range. */
    public void showSummary(int limit, String label) {
        // The old run is cancelled before the new one starts, so two summarizers never fill the
        // same panel.
        if (summarizer != null) {
            summarizer.cancel();
        }
        // The increment comes first, so this run's id differs from every earlier one and from any
        // id that dismiss has already made stale.
        final int id = ++requestId;
        currentLabel = label;
        summaryText = null;
        retryAction = null;
        // For example, the title reads "AI summary · Last 100"; an empty label leaves the bare
        // title.
        titleView.setText(AiErrorMessages.localize("AI 总结", "AI summary") + (TextUtils.isEmpty(label) ? "" : " · " + label));
        setStatus(AiErrorMessages.localize("正在读取消息…", "Reading messages…"));
        resultView.setVisibility(GONE);
        retryButton.setVisibility(GONE);
        followUpButton.setVisibility(GONE);
        // The body is expanded so that the new status is visible even if the card was collapsed.
        setCollapsed(false);
        summarizer = new ChatSummarizer(account, dialogId, topicId);
        pendingLimit = limit;
        // New empty collections are passed on each run, so nothing carries over from an earlier
        // load.
        summarizer.loadHistory(0, limit, new ArrayList(), new HashMap(), new CountCallback(this, id));
    }

    /** The history is in: splits the formatted lines into parts that fit the input limit. */
    public void onMessagesCollected(int id, int count) {
        // Ignores the call if the run has been replaced, if no summarizer exists, or if the
        // summarizer was cancelled.
        if (id != requestId || summarizer == null || summarizer.cancelled) {
            return;
        }
        // When nothing was loaded, the run ends here and retry is offered with the same limit.
        if (count == 0) {
            setStatus(AiErrorMessages.localize("没有可总结的消息", "No messages to summarize"));
            showRetry(pendingLimit);
            return;
        }
        setStatus(AiErrorMessages.localize("正在总结 " + count + " 条消息…", "Summarizing " + count + " messages…"));
        String prompt = "Summarize this chat in 3 to 8 bullet points, in the language most of the messages use.\n"
                + "After each point, cite the message IDs it is based on, like [#123] or [#123, #456]. Use only IDs that appear in the messages.\n\n";
        // Each part is the prompt plus lines, so the prompt's length is taken off the input limit,
        // with a floor of 1000. For example, a limit of 12000 and a 250-character prompt leave
        // 11750, while a limit of 800 still gives 1000.
        int budget = Math.max(1000, ChatSummarizer.maxInputChars() - prompt.length());
        ArrayList<String> parts = new ArrayList<>();
        StringBuilder part = new StringBuilder();
        for (Object item : summarizer.partSummaries) {
            String line = ((SummaryMessage) item).format();
            // A single line longer than the budget is cut so that it fits in a part on its own.
            if (line.length() > budget) {
                line = line.substring(0, budget);
            }
            // The current part is closed before a line that would push it past the budget,
            // counting 1 for the newline. For example, with a budget of 1000, a 900-character part
            // and a 150-character line, 1051 is over the budget, so the line starts a new part.
            // The length check keeps an empty part from being added.
            if (part.length() > 0 && part.length() + line.length() + 1 > budget) {
                parts.add(prompt + part);
                part.setLength(0);
            }
            part.append(line).append('\n');
        }
        // Adds the last, partly filled part.
        if (part.length() > 0) {
            parts.add(prompt + part);
        }
        summarizer.summarizeParts(getContext(), parts, 0, new ArrayList(), new ChatMessage2(this, id));
    }

    public void onSummaryDone(int id, String text) {
        // A result from a replaced or dismissed run is dropped.
        if (id != requestId) {
            return;
        }
        summaryText = text;
        statusView.setVisibility(GONE);
        // The reply's points are shown one per line with a bullet; a reply without points is
        // shown as it came.
        ArrayList points = SummaryParser.parseBulletPoints(text);
        StringBuilder shown = new StringBuilder();
        for (Object point : points) {
            if (shown.length() > 0) {
                shown.append('\n');
            }
            shown.append("• ").append(point);
        }
        // Each cited message id jumps to its message in the chat screen.
        android.text.SpannableString result = new android.text.SpannableString(shown.length() > 0 ? shown : text);
        // The number matcher runs on the citation's own text, so its offsets are added to the
        // citation's start. For example, a number at 7..9 inside a citation that starts at 40 gets
        // the span 47..49.
        java.util.regex.Matcher citation = SummaryParser.citationPattern.matcher(result);
        // The fragment check is part of the loop condition, so no spans are added at all when the
        // fragment cannot scroll to messages.
        while (citation.find() && fragment instanceof org.telegram.ui.AccountFragment) {
            java.util.regex.Matcher number = SummaryParser.numberPattern.matcher(citation.group());
            while (number.find()) {
                final int messageId = Integer.parseInt(number.group());
                result.setSpan(new android.text.style.ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ((org.telegram.ui.AccountFragment) fragment).scrollToMessage(messageId, 0, true, 0, true, 0);
                    }
                }, citation.start() + number.start(), citation.start() + number.end(), 0);
            }
        }
        resultView.setText(result);
        // Without a link movement method, taps would not reach the clickable spans.
        resultView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        resultView.setVisibility(VISIBLE);
        retryButton.setVisibility(GONE);
        // Follow-up is offered only here, because it needs summaryText.
        followUpButton.setVisibility(VISIBLE);
    }

    public void onSummaryError(int id, LuckgramAiError error) {
        if (id != requestId) {
            return;
        }
        // A null error falls back to a generic failure message.
        setStatus(error == null ? AiErrorMessages.localize("总结失败", "Summary failed") : error.toUserMessage());
        showRetry(pendingLimit);
    }

    public void showRetry(int limit) {
        // The label is captured now, so a retry reuses this run's label even if currentLabel
        // changes later.
        final String label = currentLabel;
        retryAction = () -> showSummary(limit, label);
        retryButton.setVisibility(VISIBLE);
    }

    public void setStatus(CharSequence text) {
        statusView.setText(text);
        statusView.setVisibility(VISIBLE);
    }

    public void setCollapsed(boolean value) {
        collapsed = value;
        body.setVisibility(value ? GONE : VISIBLE);
        collapseButton.setText(value ? "▾" : "▴");
    }

    /**
     * Cancelling and increasing requestId makes any callbacks still in flight fail their id check
     * after the panel is gone.
     */
    public void dismiss() {
        if (summarizer != null) {
            summarizer.cancel();
        }
        requestId++;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Opens an AI chat that knows the summary, with the summary as its first message. */
    public void askFollowUp() {
        // There is nothing to discuss before a run succeeds or once a new run has cleared the
        // text.
        if (TextUtils.isEmpty(summaryText)) {
            return;
        }
        ChatStore store = ChatStore.getInstance(account);
        // The instructions and the summary go in as the conversation's second argument, and the
        // summary is also added as an assistant message so that it shows first. The save is
        // scheduled before the chat is opened.
        Conversation conversation = store.createConversation("chat",
                "The user read this summary of a messenger chat. Answer follow-up questions about it.\n\n" + summaryText,
                AiErrorMessages.localize("聊天总结", "Chat summary"));
        conversation.messages.add(ChatMessage.create("assistant", "text", summaryText));
        store.scheduleSave(conversation);
        AiChatFragment.openConversation(conversation.id, fragment);
    }
}
