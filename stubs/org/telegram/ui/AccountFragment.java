// Stand-in for the messenger client's chat screen (named AccountFragment in the commit, outside
// code): one dialog's screen with its input bar. N2 is the screen's Activity, f5 says a voice
// message is being converted to text, J0() refreshes the input area, Y2 is the input bar.
package org.telegram.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.uf_2;

public class AccountFragment extends BaseFragment {
    public Activity N2;
    public boolean f5;
    public uf_2 Y2;
    public int refreshCount;
    public boolean unpinOneByOne;
    public org.telegram.tgnet.TLRPC.Chat currentChat;
    public org.telegram.tgnet.TLRPC.User currentUser;
    public int unpinRequestId;
    public Object pendingUnpin;

    public AccountFragment() {
        super();
    }

    public AccountFragment(Bundle args) {
        super(args);
    }

    public static AccountFragment newInstance(long dialogId) {
        Bundle args = new Bundle();
        if (dialogId > 0) {
            args.putLong("user_id", dialogId);
        } else {
            args.putLong("chat_id", -dialogId);
        }
        return new AccountFragment(args);
    }

    public long getDialogId() {
        Bundle args = getArguments();
        if (args == null) {
            return 0;
        }
        long userId = args.getLong("user_id", 0);
        return userId != 0 ? userId : -args.getLong("chat_id", 0);
    }

    @Override
    public View createView(Context context) {
        N2 = AndroidUtilities.findActivity(context);
        FrameLayout frame = new FrameLayout(context);
        Y2 = new uf_2(context, this);
        frame.addView(Y2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        fragmentView = frame;
        return frame;
    }

    /** Refreshes the input area (e.g. after the converting-to-text state changed). */
    public void J0() {
        refreshCount++;
        if (Y2 != null) {
            Y2.invalidate();
        }
    }

    // ---- used by the fork's chat-screen hooks (keyword bar, batched forward, quick replies) ----

    /** Chat mode: 0 is the normal chat (not scheduled messages, not a topic list...). */
    public int V3;
    /** The running batched forward, or null. */
    public Object kc;
    /** Progress shown while a batched forward runs, or null. */
    public org.telegram.ui.Components.Bulletin lc;
    /** The screen's undo bar, or null before it is built. */
    public org.telegram.ui.Components.UndoView undoView;
    /** Message id of the last scrollToMessage call (0 before any). */
    public int scrolledToMessageId;
    /** The loaded messages of the chat, newest first (read by the AI reply suggestions). */
    public java.util.ArrayList<org.telegram.messenger.MessageObject> y6 = new java.util.ArrayList<>();

    /** Whether the screen is gone or going (no dialog or bulletin should be shown then). */
    public static boolean Y3(AccountFragment fragment) {
        return fragment.getParentActivity() == null || fragment.isFinishing();
    }

    /** Scrolls to a message and highlights it. The stand-in remembers which. */
    public void scrollToMessage(int messageId, int fromMessageId, boolean select, int loadIndex, boolean forceScroll, int highlightQuote) {
        scrolledToMessageId = messageId;
    }

    /** Leaves selection mode. */
    public void clearSelection() {
    }

    /**
     * Checks whether sending is blocked right now (slow mode and the like) and shows why; true
     * means blocked. The stand-in never blocks.
     */
    public boolean o7(View anchor) {
        return false;
    }

    public org.telegram.ui.Components.AttachAlertBase attachAlert;
    public void openAttachAlert() {}

    /** Whether the list of this screen can be edited (pinning, reordering). */
    public boolean isEditable() {
        return true;
    }

    /** The user this chat is with (0 for groups and channels). */
    public long getUserId() {
        return arguments == null ? 0 : arguments.getLong("user_id", 0);
    }

    /** Layout of the message list; scrollToOffset scrolls it. */
    public static class MessagesLayout {
        public int offset;

        public void scrollToOffset(int position, int offset, Object unused) {
            this.offset = offset;
        }
    }

    public final MessagesLayout layoutManager = new MessagesLayout();

    /** Adds loaded messages to the screen; the stand-in only counts them. */
    public int processedMessages;

    public void processMessages(java.util.ArrayList messages, int loadIndex, boolean fromCache, boolean scheduled) {
        processedMessages += messages == null ? 0 : messages.size();
    }

    /** Builds the undo bar on first use. */
    public void createUndoView() {
        if (undoView == null && getParentActivity() != null) {
            undoView = new org.telegram.ui.Components.UndoView(getParentActivity());
        }
    }
}
