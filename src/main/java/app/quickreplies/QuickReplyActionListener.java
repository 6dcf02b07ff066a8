/*
 * Dialog button handler that passes the fragment and the stored reply position to
 * QuickRepliesFragment.deleteReply; kind is kept, but every value, including 0, takes the same
 * delete path.
 */
package app.quickreplies;

import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.d2_2;

/**
 * Dialog button of the quick-reply edit dialog. Kind 0: Delete removes the reply being edited.
 */
public final class QuickReplyActionListener implements d2_2 {
    public final QuickRepliesFragment fragment;
    public final int index;
    public final int kind;

    public QuickReplyActionListener(QuickRepliesFragment fragment, int index, int kind) {
        this.fragment = fragment;
        // Position of the reply in the fragment's list, fixed when the dialog is built.
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void l(AlertDialog dialog, int which) {
        switch (kind) {
            case 0:
            default:
                QuickRepliesFragment.deleteReply(fragment, index);
                return;
        }
    }
}
