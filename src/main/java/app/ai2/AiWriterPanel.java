/*
 * Builds and drives a panel, attached through the compose controller, for writing a channel post
 * with the AI client. The first constructor lays out a vertical container with a header and close
 * chip, a topic row with a Write chip, a status label, a draft editor, a scrolling shortcut row
 * and a Schedule/Post row. The shortcut and action chips run AiWriterRunnable tasks that call back
 * into submitInstruction and submitDraft. submitInstruction wraps the draft and any example posts
 * into a prompt for requestPost, which cancels any earlier job, locks the controls and starts a
 * chat task. The second constructor stores other kinds of objects in the same Object fields, while
 * the methods below cast those fields to the view types that the first constructor creates.
 */
package app.ai2;

import android.content.Context;
import org.telegram.ui.AccountFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ai.AiComposeController;
import app.ai.AiComposeHost;

import app.ai3.AiClient;
import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.ai3.ChatMessage;

import app.callbacks.SwitchingCallback;

import app.folders.ClickDispatcher;

import app.util.ViewLayoutParams;

import app.views.ViewFactory;

import app.voice.ClickAction;

import app.wrapper.MultiDelegate;

import app.dispatch.d0_2;
import app.dispatch.j0_2;

import ij.h_2;

import java.util.Collections;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.c5_2;
import org.telegram.ui.Components.ChatActivityEnterView;

import w1.h1_2;

import z1.a0_2;
import z1.c0_2;
import z1.l_2;
import z1.x_2;
import z1.y_2;
import z1.z_2;

/**
 * Panel for writing a channel post with the AI client: a topic input with a "Write" button, an
 * editable draft, shortcut rewrites ("Shorter", "More emoji", "Translate", "Rewrite") that
 * re-prompt with the current draft, and "Schedule"/"Post" actions.
 */
public final class AiWriterPanel {
    /**
     * The compose host; methods cast it to AiComposeController to reach its fragment, input field,
     * dialog id and send methods.
     */
    public final Object owner;
    /**
     * The root LinearLayout in the first constructor; attach hands it to the controller, and
     * submitDraft removes it when posting immediately.
     */
    public final Object container;
    public final Object topicField;
    public final Object draftField;
    public final Object writeButton;
    public final Object statusView;
    public final Object shortcutRow;
    public final Object actionRow;
    /**
     * Example channel posts to place ahead of each rewrite prompt; submitInstruction casts the
     * value to String.
     */
    public Object exampleText;
    /**
     * Handle of the chat task started by requestPost, or null; requestPost cancels and replaces
     * it, and submitDraft does nothing while it is non-null.
     */
    public Object job;

    public AiWriterPanel(AiComposeHost owner) {
        // Starts as the empty string, so prompts carry no example section until the field is set.
        this.exampleText = "";
        this.owner = owner;
        // The chat input's context is used for every child view, and its current text can seed the
        // topic.
        ChatActivityEnterView inputField = ((AiComposeController) owner).inputField;
        Context context = inputField.getContext();
        this.container = new LinearLayout(context);
        ((LinearLayout) this.container).setOrientation(1);
        ((View) this.container).setPadding(AndroidUtilities.dp(12.0f), AndroidUtilities.dp(4.0f), AndroidUtilities.dp(4.0f), AndroidUtilities.dp(8.0f));
        ViewGroup header = ViewFactory.createLinearLayout(context, 0, 16);
        TextView title = createLabel(context, Theme.z6);
        title.setTypeface(AndroidUtilities.bold());
        title.setText(AiErrorMessages.localize("写帖子", "Write a post"));
        header.addView(title, new LinearLayout.LayoutParams(0, -2, 1.0f));
        // The close chip's ClickDispatcher gets action 9 and holds both the panel and the owner.
        TextView closeButton = createChip(context, "\u2715");
        closeButton.setContentDescription(AiErrorMessages.localize("关闭", "Close"));
        closeButton.setOnClickListener(new ClickDispatcher(9, this, owner));
        header.addView(closeButton);
        ((ViewGroup) this.container).addView(header);
        LinearLayout topicRow = new LinearLayout(context);
        topicRow.setOrientation(0);
        topicRow.setGravity(16);
        this.topicField = createInput(context, AiErrorMessages.localize("主题，例如：周末促销，玫瑰八折", "Topic, e.g. Weekend sale, roses 20% off"));
        ((TextView) this.topicField).setSingleLine(true);
        CharSequence text = inputField.getText();
        // Null or whitespace-only input leaves the topic empty; otherwise the trimmed text is
        // copied in, for example "  roses " becomes "roses".
        if (text != null && text.toString().trim().length() > 0) {
            ((TextView) this.topicField).setText(text.toString().trim());
        }
        topicRow.addView((View) this.topicField, new LinearLayout.LayoutParams(0, -2, 1.0f));
        this.writeButton = createChip(context, AiErrorMessages.localize("生成", "Write"));
        ((View) this.writeButton).setOnClickListener(new ClickAction(this, 14));
        topicRow.addView((View) this.writeButton);
        ((ViewGroup) this.container).addView(topicRow);
        this.statusView = createLabel(context, Theme.y6);
        ((View) this.statusView).setVisibility(8);
        ((ViewGroup) this.container).addView((View) this.statusView, ViewLayoutParams.linearParamsMargins(0.0f, 4.0f, 8.0f, 0.0f, -1, -2));
        this.draftField = createInput(context, AiErrorMessages.localize("草稿", "Draft"));
        ((TextView) this.draftField).setInputType(147457);
        ((TextView) this.draftField).setMinLines(3);
        ((TextView) this.draftField).setMaxLines(8);
        ((View) this.draftField).setVerticalScrollBarEnabled(true);
        ((TextView) this.draftField).setGravity(51);
        ((View) this.draftField).setVisibility(8);
        ((ViewGroup) this.container).addView((View) this.draftField, ViewLayoutParams.linearParamsMargins(0.0f, 6.0f, 8.0f, 0.0f, -1, -2));
        // The shortcut row sits inside a horizontal scroller, so the four chips can extend past
        // the panel width.
        HorizontalScrollView shortcutScroller = new HorizontalScrollView(context);
        shortcutScroller.setHorizontalScrollBarEnabled(false);
        this.shortcutRow = new LinearLayout(context);
        ((LinearLayout) this.shortcutRow).setOrientation(0);
        shortcutScroller.addView((View) this.shortcutRow);
        ((ViewGroup) this.shortcutRow).addView(createActionButton(context, AiErrorMessages.localize("更简短", "Shorter"), new AiWriterRunnable(this, 0)));
        ((ViewGroup) this.shortcutRow).addView(createActionButton(context, AiErrorMessages.localize("多点表情", "More emoji"), new AiWriterRunnable(this, 1)));
        ((ViewGroup) this.shortcutRow).addView(createActionButton(context, AiErrorMessages.localize("翻译", "Translate"), new AiWriterRunnable(this, 2)));
        ((ViewGroup) this.shortcutRow).addView(createActionButton(context, AiErrorMessages.localize("重写", "Rewrite"), new AiWriterRunnable(this, 3)));
        ((View) this.shortcutRow).setVisibility(8);
        ((ViewGroup) this.container).addView(shortcutScroller, ViewLayoutParams.linearParamsMargins(0.0f, 4.0f, 0.0f, 0.0f, -1, -2));
        this.actionRow = new LinearLayout(context);
        ((LinearLayout) this.actionRow).setOrientation(0);
        ((LinearLayout) this.actionRow).setGravity(21);
        // Schedule is AiWriterRunnable action 4 and Post is action 5; they call submitDraft(true)
        // and submitDraft(false).
        TextView scheduleButton = createActionButton(context, AiErrorMessages.localize("定时发布", "Schedule"), new AiWriterRunnable(this, 4));
        TextView postButton = createActionButton(context, AiErrorMessages.localize("发布", "Post"), new AiWriterRunnable(this, 5));
        postButton.setTextColor(Theme.x0(null, Theme.Sh, false));
        // Post gets its own text color and a background rounded to 14dp on all corners, with one
        // color for the normal state and another for the pressed state.
        int radius = AndroidUtilities.dp(14.0f);
        int color = Theme.x0(null, Theme.Oh, false);
        int pressedColor = Theme.x0(null, Theme.Qh, false);
        postButton.setBackground(Theme.j0(radius, radius, radius, radius, color, pressedColor, pressedColor));
        ((ViewGroup) this.actionRow).addView(scheduleButton);
        ((ViewGroup) this.actionRow).addView(postButton, ViewLayoutParams.linearParamsMargins(8.0f, 0.0f, 8.0f, 0.0f, -2, -2));
        ((View) this.actionRow).setVisibility(8);
        ((ViewGroup) this.container).addView((View) this.actionRow, ViewLayoutParams.linearParamsMargins(0.0f, 6.0f, 0.0f, 0.0f, -1, -2));
    }

    /**
     * Each int argument goes to one of the objects stored in statusView, writeButton, job and
     * exampleText, and the object stored in container is then passed to a call on the owner's m
     * field.
     */
    public AiWriterPanel(j0_2 owner, d0_2 shortcuts, c0_2 actions, int i, int i2, int i3, int i4) {
        this.owner = owner;
        this.shortcutRow = shortcuts;
        this.actionRow = actions;
        this.topicField = new h1_2();
        this.draftField = actions.a(owner.t, new l_2(this, 1));
        this.statusView = new x_2(this, i);
        this.writeButton = new y_2(this, i2);
        this.job = new z_2(this, i3);
        this.exampleText = new a0_2(this, i4);
        this.container = new h_2(this, 3);
        owner.m.a(this.container);
    }

    public static TextView createActionButton(Context context, String text, Runnable task) {
        // Each click on the chip runs task through RunnableClickListener action 0.
        TextView chip = createChip(context, text);
        chip.setOnClickListener(new RunnableClickListener(0, task));
        return chip;
    }

    public static TextView createChip(Context context, String text) {
        // Every chip shares this style: bold text, 10dp by 6dp padding and a background built from
        // the theme color i6.
        TextView label = createLabel(context, Theme.n6);
        label.setText(text);
        label.setTypeface(AndroidUtilities.bold());
        label.setPadding(AndroidUtilities.dp(10.0f), AndroidUtilities.dp(6.0f), AndroidUtilities.dp(10.0f), AndroidUtilities.dp(6.0f));
        label.setBackground(Theme.g0(Theme.x0(null, Theme.i6, false), 2, -1));
        return label;
    }

    public static EditTextBoldCursor createInput(Context context, String hint) {
        EditTextBoldCursor input = new EditTextBoldCursor(context);
        input.setTextSize(1, 15.0f);
        // Text and cursor use the same theme key, the hint uses a different one, and the
        // background is a shape rounded to 10dp.
        int textColorKey = Theme.G6;
        input.setTextColor(Theme.x0(null, textColorKey, false));
        input.setHintTextColor(Theme.x0(null, Theme.H6, false));
        input.setCursorColor(Theme.x0(null, textColorKey, false));
        input.setHint(hint);
        input.setBackground(Theme.c0(AndroidUtilities.dp(10.0f), Theme.x0(null, Theme.a7, false)));
        input.setPadding(AndroidUtilities.dp(10.0f), AndroidUtilities.dp(8.0f), AndroidUtilities.dp(10.0f), AndroidUtilities.dp(8.0f));
        return input;
    }

    public static TextView createLabel(Context context, int colorKey) {
        // Labels and chips all start from this plain TextView with size 14 and the color looked up
        // for colorKey.
        TextView textView = new TextView(context);
        textView.setTextSize(1, 14);
        textView.setTextColor(Theme.x0(null, colorKey, false));
        return textView;
    }

    /**
     * Does nothing when the draft is blank. For example, with no examples and the draft " Hi ",
     * the prompt is "Current draft:\nHi\n\nInstruction: " followed by instruction.
     */
    public void submitInstruction(String instruction) {
        String draft = ((EditTextBoldCursor) this.draftField).getText().toString();
        if (draft.trim().isEmpty()) {
            return;
        }
        String examples = (String) this.exampleText;
        StringBuilder sb = new StringBuilder();
        // When there are examples, they come first with a header, followed by a line "---" and a
        // blank line, and the draft section comes after them.
        if (!examples.isEmpty()) {
            sb.append("Example posts from this channel (style reference only, do not copy):\n");
            sb.append(examples);
            sb.append("---\n\n");
        }
        sb.append("Current draft:\n").append(draft.trim()).append("\n\nInstruction: ").append(instruction);
        requestPost(sb.toString());
    }

    /**
     * When schedule is true, this opens the scheduler and keeps the panel open. When false, it sends
     * at once and closes the panel. A blank draft or a pending job makes it do nothing.
     */
    public void submitDraft(boolean schedule) {
        AiComposeHost aiComposeHost = (AiComposeHost) this.owner;
        String draft = ((EditTextBoldCursor) this.draftField).getText().toString().trim();
        // Checked before anything else, so neither sending nor scheduling starts while job is
        // non-null.
        if (draft.isEmpty() || (CancelHandle) this.job != null) {
            return;
        }
        AiComposeController aiComposeController = (AiComposeController) aiComposeHost;
        AccountFragment fragment = aiComposeController.fragment;
        // draft is already trimmed and non-empty at this point, so only the fragment check can
        // fail; with a null fragment nothing is sent, yet the immediate path below still removes
        // the panel.
        if (!TextUtils.isEmpty(draft) && !draft.trim().isEmpty() && fragment != null) {
            String text = draft.trim();
            if (schedule) {
                // Scheduling hands the text to SwitchingCallback action 6 together with the
                // controller and the chat's dialog id, and the panel stays attached.
                c5_2.K(fragment.getParentActivity(), aiComposeController.dialogId, new SwitchingCallback(6, aiComposeController, text), fragment.getResourceProvider());
            } else {
                aiComposeController.sendText(text, 0, 0, true);
            }
        }
        if (schedule) {
            return;
        }
        // Only the immediate path detaches the container.
        aiComposeController.removeAttachedView((LinearLayout) this.container);
    }

    public void requestPost(String prompt) {
        TextView statusView = (TextView) this.statusView;
        BaseFragment fragment = ((AiComposeController) this.owner).fragment;
        // Without a fragment there is no activity to pass to the task, so the method returns
        // before changing any view.
        if (fragment == null) {
            return;
        }
        CancelHandle job = (CancelHandle) this.job;
        // The earlier task is cancelled and its handle overwritten, so job only ever refers to the
        // latest request.
        if (job != null) {
            job.cancel();
        }
        statusView.setVisibility(0);
        statusView.setText(AiErrorMessages.localize("正在写…", "Writing…"));
        ((TextView) this.writeButton).setEnabled(false);
        setControlsEnabled(false);
        AiClient aiClient = AiClient.getInstance();
        // The whole prompt goes out as a single user message under the "post" task name, and the
        // MultiDelegate with action 16 receives this panel.
        this.job = aiClient.runChatTask(fragment.getParentActivity(), "post", null, null, Collections.singletonList(ChatMessage.userMessage(prompt)), true, new MultiDelegate(this, 16));
    }

    /**
     * Sets every child of the shortcut and action rows plus the draft field; the topic field and
     * the Write chip are left unchanged.
     */
    public void setControlsEnabled(boolean enabled) {
        ViewGroup actions = (LinearLayout) this.actionRow;
        ViewGroup shortcuts = (LinearLayout) this.shortcutRow;
        for (int i = 0; i < shortcuts.getChildCount(); i++) {
            shortcuts.getChildAt(i).setEnabled(enabled);
        }
        for (int i = 0; i < actions.getChildCount(); i++) {
            actions.getChildAt(i).setEnabled(enabled);
        }
        ((EditTextBoldCursor) this.draftField).setEnabled(enabled);
    }
}
