/*
 * Opens the giveaway launch message from a results view. Kind 0 posts a copy of itself with kind 1
 * through AndroidUtilities.runOnUIThread, and any other kind does the work. When the message is in
 * the channel that ran the giveaway, the cell's delegate gets launch_msg_id; otherwise an
 * AccountFragment opens with chat_id and message_id.
 */
package app.giveaway;

import android.os.Bundle;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Cells.u1_2;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.AccountFragment;

public final class GiveawayResultsRunnable
implements Runnable {
    public final int kind;
    public final GiveawayPresenter owner;
    public final MessageObject message;
    public final TLRPC.TL_messageMediaGiveawayResults results;

    public GiveawayResultsRunnable(GiveawayPresenter giveawayPresenter, MessageObject messageObject, TLRPC.TL_messageMediaGiveawayResults results, int kind) {
        this.kind = kind;
        this.owner = giveawayPresenter;
        this.message = messageObject;
        this.results = results;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        if (currentKind != 0) {
            u1_2 cell = this.owner.messageCell;
            // The results store a positive channel_id, while a channel's dialog id is its
            // negative, so channel 42 matches dialog -42.
            if (this.message.getDialogId() == -this.results.channel_id) {
                cell.getDelegate().M1(cell, this.results.launch_msg_id, 0.0f, 0.0f, false);
            } else {
                Bundle args = new Bundle();
                args.putLong("chat_id", this.results.channel_id);
                args.putInt("message_id", this.results.launch_msg_id);
                LaunchActivity.getLastFragment().presentFragment(new AccountFragment(args));
            }
        } else {
            AndroidUtilities.runOnUIThread(new GiveawayResultsRunnable(this.owner, this.message, this.results, 1));
        }
    }
}
