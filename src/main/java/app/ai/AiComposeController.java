/*
 * Links a chat input field and its fragment to the AI action registry. showSuggestionsMenu shows
 * the actions that fit the current input in a popup, and each item carries an ActionClickHandler
 * bound to this controller and one action. The host methods let actions rewrite the input, send
 * text to the dialog and place a panel in the fragment's bottom container. draftText keeps the
 * text overwritten by an undoable rewrite until the next send, and attachedView tracks the panel
 * this controller placed last.
 */
package app.ai;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.actions.ActionClickHandler;
import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.ai3.LuckgramSettings;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.Components.ActionPopup;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.DocumentAttachmentView;
import org.telegram.ui.FragmentCallback;
import org.telegram.ui.Components.PhotoAttachmentView;
import org.telegram.ui.Components.SpanRemoveTarget;

public final class AiComposeController implements AiComposeHost {
    public static final Class[] ATTACHMENT_VIEW_TYPES = {
            PhotoAttachmentView.class,
            DocumentAttachmentView.class,
            FragmentCallback.class,
            SpanRemoveTarget.class
    };

    public final AccountFragment fragment;

    public final ChatActivityEnterView inputField;

    public final int currentAccount;

    public final long dialogId;

    public SpannableStringBuilder draftText;

    public CancelHandle popup;

    public ActionClickHandler menuListener;

    public View attachedView;

    public AiComposeController(AccountFragment fragment, ChatActivityEnterView chatInputView, int currentAccount, long dialogId) {
        this.fragment = fragment;
        this.inputField = chatInputView;
        this.currentAccount = currentAccount;
        this.dialogId = dialogId;
    }

    @Override
    public final boolean isAvailable()  {
        // Requires the ai_writing setting and a fragment. After that, either the field has text or
        // some empty-input action passes its check, and that lookup also registers the built-ins
        // on first use.
        return LuckgramSettings.isEnabled("ai_writing") && fragment != null && (inputField.length() > 0 || !AiActionRegistry.getActions(this, false).isEmpty());
    }

    public final void showSuggestionsMenu(View bottomButton) {
        // When the field has text, all actions qualify rather than only the showWithoutInput ones.
        var actions = AiActionRegistry.getActions(this, inputField.length() > 0);
        if (actions.isEmpty()) return;

        var fragment = this.fragment;  {
            if (fragment == null) return;

            var menu = ActionPopup.create(fragment, bottomButton);

            for (var action : actions)
                menu.addItem(action.iconRes, AiErrorMessages.localize(action.title, action.prompt),
                        new ActionClickHandler(14, this, action),
                        false);

            menu.setGravity(5);
            menu.show();
        }
    }

    @Override
    public final void removeAttachedView(View view) {
        var frame = fragment.getBottomPanelContainer();
        // Views that are not inside the bottom container are ignored, so removing a stale or
        // already detached view does nothing.
        if (frame == null || view == null || view.getParent() != frame) return;

        frame.removeView(view);
        if (attachedView == view) attachedView = null;

        // The container is hidden once it is empty; attachView makes it visible again.
        if (frame.getChildCount() == 0)
            frame.setVisibility(View.GONE);
    }

    @Override
    public final void sendText(String text, int silent, int schedule, boolean notifyEveryone) {
        var bulletin = dialogId;
        var args = SendMessagesHelper.SendMessageParams.of(text, bulletin, null, null, null, true, null, null, null, notifyEveryone, silent, schedule, null, false);
        args.sendMessageChatArguments = fragment.getSendMessageChatArguments();
        SendMessagesHelper.getInstance(currentAccount).sendMessage(args);
        // The saved pre-rewrite text and the field are both cleared once the message is handed to
        // the sender.
        draftText = null;

        setInputText("");
    }

    @Override
    public final void setInputText(CharSequence text, boolean isUndoable) {
        var inputField = this.inputField;
        // The copy keeps spans and is taken before the overwrite, so draftText holds the previous
        // input.
        if (isUndoable)
            draftText = new SpannableStringBuilder(inputField.getText());

        setInputText(text == null ? "" : text);

        inputField.requestFocus();
    }

    public final void setInputText(CharSequence text) {
        var inputField = this.inputField;
        Editable editable = this.inputField.getText();
        // Replacing the full range edits the existing Editable in place. The cursor then moves to
        // the end, for example to position 12 after 12 characters are inserted.
        editable.replace(0, editable.length(), text);
        inputField.setSelection(inputField.length());
    }

    @Override
    public final void attachView(LinearLayout layout) {
        var frame = fragment.getBottomPanelContainer();
        if (frame == null) return;

        var attachedView = this.attachedView;

        // A different panel placed earlier is removed first, so the new panel replaces the
        // previous one.
        if (attachedView != null && attachedView != layout)
            frame.removeView(attachedView);

        // A layout that is already in the container is left as it is. Otherwise it is detached
        // from any parent, since a view can have only one, and added with full width, wrap-content
        // height and bottom gravity (-1, -2, 80).
        if (layout.getParent() != frame) {
            AndroidUtilities.removeFromParent(layout);
            frame.addView(layout, new FrameLayout.LayoutParams(-1, -2, 80));
        }

        this.attachedView = layout;

        frame.setVisibility(View.VISIBLE);
    }
}
