/*
 * Runs one of three comment actions for a SquarePostFragment, chosen by the action code. Code 0
 * makes reply the reply target and focuses the comment box. Code 1 asks for confirmation before
 * deleting reply. Any other code passes reply's id to a PasswordCheckCallback through
 * SquareHelper.runWhenReady. All fields are fixed at construction, so the same instance can be
 * posted repeatedly and does the same thing each time.
 */
package app.square;

import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Wallet.TaggedCallback;

import app.bitstream.LocalizedStrings;
import app.telegram.dispatch.PasswordCheckCallback;

public final class CommentActionRunnable implements Runnable
{
    public final int action;
    public final SquarePostFragment owner;
    public final VideoItem reply;
    
    public CommentActionRunnable(final SquarePostFragment owner, final VideoItem reply, final int action) {
        this.action = action;
        this.owner = owner;
        this.reply = reply;
    }
    
    @Override
    public final void run() {
        switch (action) {
            default: {
                // Codes other than 0 and 1 land here, and the "comment" kind and 14 are handed to
                // PasswordCheckCallback unchanged.
                SquareHelper.runWhenReady(owner, new PasswordCheckCallback(owner, "comment", this.reply.id, 14));
                break;
            }
            case 1: {
                final SquarePostFragment owner = this.owner;
                final AlertDialog.Builder builder = new AlertDialog.Builder(owner.getParentActivity());
                final LocalizedStrings strings = owner.strings;
                // Both texts are written onto the builder's dialog before any button is added. The
                // second text has a Chinese and an English form, chosen by strings.chinese.
                final AlertDialog dialog = builder.a;
                dialog.Q = strings.delete();
                dialog.S = (strings.chinese ? "\u5220\u9664\u8fd9\u6761\u8bc4\u8bba\uff1f" : "Delete this comment?");
                // The delete button removes nothing itself; it hands owner and reply to
                // TaggedCallback with tag 22. Cancel gets a null listener.
                builder.l(strings.delete(), new TaggedCallback(22, owner, this.reply));
                builder.h(strings.chinese ? "\u53d6\u6d88" : "Cancel", null);
                builder.q();
                break;
            }
            case 0: {
                final SquarePostFragment owner2 = owner;
                // The target is set before showProgress so the fragment method sees the new
                // target. If the input is absent, only the target changes and no keyboard is
                // shown.
                owner2.replyTarget = reply;
                owner2.showProgress();
                final View input = owner2.commentInput;
                if (input != null) {
                    input.requestFocus();
                    AndroidUtilities.showKeyboard(owner2.commentInput);
                    break;
                }
                break;
            }
        }
    }
}
