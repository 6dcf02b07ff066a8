/*
 * Builds and drives the reply-suggestion panel. The constructor assembles the view tree once.
 * requestSuggestions cancels any earlier request, clears the rows, shows the status line, builds a
 * prompt from recent chat messages plus the draft, and sends it through AiClient. showSuggestions
 * then fills the rows, reusing existing ones. pendingRequest is shared with the close button,
 * which cancels it. The host must be an AiComposeController.
 */
package app.reply;

import app.folders.ClickDispatcher;

import app.voice.ClickAction;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ai.AiComposeController;
import app.ai.AiComposeHost;

import java.util.ArrayList;
import java.util.Collections;

import app.ui.callback.BaseLockableView;

import app.ai3.AiErrorMessages;
import app.ai3.ChatMessage;
import app.ai3.CancelHandle;
import app.ai3.AiClient;

import app.views.ViewFactory;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.AccountFragment;

/**
 * The "help me reply" panel: a header row (title, undo, retry, close), a status
 * line shown while generating, then a list of tappable suggestion rows.
 */
public final class SuggestionPanel implements Runnable {

    /**
     * Cast to AiComposeController wherever it is used, for inputField and fragment.
     */
    public final AiComposeHost host;
    /** Root panel: header row + status + suggestion list, all in one vertical stack. */
    public final LinearLayout root;

    public final TextView statusView;
    public final LinearLayout suggestionList;
    public final TextView undoButton;
    public final TextView retryButton;

    /**
     * Null until the first request; replaced on each request and cancelled both by a new request
     * and by the close button.
     */
    public CancelHandle pendingRequest;
    /** The draft the user had before generation -- for building the chat context. */
    public String draft = "";

    public SuggestionPanel(AiComposeHost host) {
        this.host = host;
        // This context is used for every view built here; showSuggestions fetches it again the
        // same way.
        Context context = ((AiComposeController) host).inputField.getContext();

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(AndroidUtilities.dp(4), AndroidUtilities.dp(4), AndroidUtilities.dp(4),
            AndroidUtilities.dp(6));

        // Header row: title, undo, retry, close.
        ViewGroup header = ViewFactory.createLinearLayout(context, 0, 16);

        TextView title = text(context, 14, Theme.z6);
        title.setText(AiErrorMessages.localize("帮我回复", "Help me reply"));
        title.setTypeface(AndroidUtilities.bold());
        title.setPadding(AndroidUtilities.dp(10), 0, 0, 0);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        // The undo button starts hidden.
        undoButton = button(context, AiErrorMessages.localize("撤销", "Undo"));
        // Nothing in this file makes it visible; ReplyClickListener mode 0 hides it again after
        // restoring the draft.
        undoButton.setVisibility(View.GONE);
        undoButton.setOnClickListener(new ReplyClickListener(this, host, 0));
        header.addView(undoButton);

        retryButton = button(context, AiErrorMessages.localize("换一批", "Try again"));
        retryButton.setOnClickListener(new ClickAction(this, 23));
        header.addView(retryButton);

        // The button's label is only a glyph, so the content description supplies its spoken name.
        TextView closeButton = button(context, "\u2715");
        closeButton.setContentDescription(AiErrorMessages.localize("关闭", "Close"));
        closeButton.setOnClickListener(new ReplyClickListener(this, host, 1));
        header.addView(closeButton);

        root.addView(header);

        statusView = text(context, 14, Theme.y6);
        statusView.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(4),
            AndroidUtilities.dp(10), AndroidUtilities.dp(4));
        root.addView(statusView);

        suggestionList = new LinearLayout(context);
        suggestionList.setOrientation(LinearLayout.VERTICAL);
        root.addView(suggestionList);
    }

    public static TextView text(Context context, int sizeDp, int colorKey) {
        TextView v = new TextView(context);
        // Dip units keep the size independent of the user's font scale.
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        v.setTextColor(Theme.x0(null, colorKey, false));
        return v;
    }

    public static TextView button(Context context, String label) {
        TextView b = text(context, 14, Theme.n6);
        b.setText(label);
        b.setTypeface(AndroidUtilities.bold());
        b.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(6),
            AndroidUtilities.dp(10), AndroidUtilities.dp(6));
        b.setBackground(Theme.g0(Theme.x0(null, Theme.i6, false), 2, -1));
        return b;
    }

    /** Starts (or retries) generation with the current draft / chat context. */
    public final void requestSuggestions() {
        // Cancelled before anything else, so at most one request from this panel stays live.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        AccountFragment chatFragment = ((AiComposeController) host).fragment;
        // With no fragment there is no history to read and no activity to run against. The method
        // returns before the status line, rows or retry button change.
        if (chatFragment == null) {
            return;
        }
        // showSuggestions only overwrites or appends rows, so old rows are cleared here to avoid
        // leftovers.
        suggestionList.removeAllViews();
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(AiErrorMessages.localize("正在生成…", "Writing…"));
        retryButton.setEnabled(false);

        String prompt = buildContextPrompt(chatFragment, draft);
        // The prompt goes out as one user message; the result comes back through a
        // BaseLockableView wrapping this panel.
        pendingRequest = AiClient.getInstance().runChatTask(chatFragment.getParentActivity(), "reply",
            null, null,
            Collections.singletonList(ChatMessage.userMessage(prompt)), true,
            new BaseLockableView(this, 8));
    }

    private static String buildContextPrompt(AccountFragment chatFragment, String draft) {
        // Up to 20 messages from y6, each inserted at the front so the transcript
        // reads oldest first; each line is `sender: text`.
        ArrayList<String> lines = new ArrayList<>();
        ArrayList<MessageObject> messages = chatFragment.y6;
        int limit = 20;
        // The limit counts lines added, not messages scanned, so skipped messages do not use up
        // the 20 slots. If y6 holds [C, B, A], the lines end up as A, B, C.
        for (int i = 0; i < messages.size() && lines.size() < limit; i++) {
            MessageObject mo = messages.get(i);
            // Skipped entries: null or ownerless objects, id 0, date separators and service
            // messages.
            if (mo == null || mo.messageOwner == null || mo.getId() == 0 || mo.isDateObject
                || mo.messageOwner instanceof TLRPC.TL_messageService) {
                continue;
            }
            String msgText = mo.messageOwner.message;
            if (TextUtils.isEmpty(msgText)) {
                // The first matching media check wins; a message that is both a video and a
                // document reads as a video.
                if (mo.isPhoto()) {
                    msgText = AiErrorMessages.localize("[图片]", "[Photo]");
                } else if (mo.isVoice()) {
                    msgText = AiErrorMessages.localize("[语音]", "[Voice message]");
                } else if (mo.isVideo() || mo.isRoundVideo()) {
                    msgText = AiErrorMessages.localize("[视频]", "[Video]");
                } else if (mo.isSticker() || mo.isAnimatedSticker()) {
                    msgText = AiErrorMessages.localize("[贴纸]", "[Sticker]");
                } else if (mo.getDocument() != null) {
                    msgText = AiErrorMessages.localize("[文件]", "[File]");
                } else {
                    continue; // no text and nothing attached -> skip
                }
            }
            if (msgText.length() > 1000) {
                // A 1500-character text becomes its first 1000 characters plus one ellipsis, 1001
                // in all.
                msgText = msgText.substring(0, 1000) + "…";
            }
            String sender;
            if (mo.isOutOwner()) {
                sender = AiErrorMessages.localize("我", "Me");
            } else {
                TLRPC.User user = chatFragment.getMessagesController().getUser(mo.getSenderId());
                if (user != null) {
                    sender = UserObject.getUserName(user);
                } else {
                    // A sender that is not a known user is looked up as a chat by the negated
                    // sender id. If neither is found, the name is "?".
                    TLRPC.Chat chat = chatFragment.getMessagesController().getChat(-mo.getSenderId());
                    sender = chat != null ? chat.title : "?";
                }
            }
            // Newlines become spaces so each message stays on one transcript line.
            lines.add(0, sender + ": " + msgText.replace('\n', ' '));
        }
        String transcript = TextUtils.join("\n", lines);
        StringBuilder prompt = new StringBuilder();
        prompt.append("Recent messages (oldest first; \"").append(
            AiErrorMessages.localize("我", "Me")).append("\" is me):\n");
        // When no message survives the filters, "(none)" stands in for the transcript.
        prompt.append(transcript.isEmpty() ? "(none)" : transcript);
        // A null or whitespace-only draft counts as no draft; a real draft is sent trimmed.
        if (draft != null && !draft.trim().isEmpty()) {
            prompt.append("\n\nMy draft: ").append(draft.trim());
        } else {
            prompt.append("\n\nI have no draft; suggest what I could reply.");
        }
        return prompt.toString();
    }

    /**
     * With 3 existing rows and 5 suggestions, rows 0–2 are reused and 2 are added. Rows past
     * suggestions.size() are not touched.
     */
    public final void showSuggestions(ArrayList<String> suggestions) {
        // An empty list leaves the status line visible with whatever text it last had.
        if (!suggestions.isEmpty()) {
            statusView.setVisibility(View.GONE);
        }
        Context context = ((AiComposeController) host).inputField.getContext();
        for (int i = 0; i < suggestions.size(); i++) {
            TextView row;
            if (i < suggestionList.getChildCount()) {
                row = (TextView) suggestionList.getChildAt(i);
            } else {
                row = text(context, 15, Theme.G6);
                row.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8),
                    AndroidUtilities.dp(12), AndroidUtilities.dp(8));
                row.setBackground(Theme.g0(Theme.x0(null, Theme.i6, false), 2, -1));
                suggestionList.addView(row);
            }
            String choice = suggestions.get(i);
            row.setText(choice);
            // Each row's click carries its own suggestion string, so the handler needs no index
            // lookup.
            row.setOnClickListener(new ClickDispatcher(19, this, choice));
        }
    }

    /** Retry: generates the suggestions again. */
    @Override
    public void run() {
        // Same as a fresh request, including cancelling any request still in flight.
        requestSuggestions();
    }
}
