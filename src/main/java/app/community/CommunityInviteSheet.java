/*
 * Bottom sheet that shows a chat as invite-only, with an invite button and a cancel button. It
 * builds a type-0 CommunityHeaderView and casts its fields to fill in the chat's avatar, its name,
 * and an info line prefixed by an icon span. Both the info line and the invite label depend on
 * whether the chat is a channel or a group. The adapter made in x reaches run, which adds that
 * header to the list. The invite button hands cb to ClickDispatcher with kind 3; the cancel button
 * uses ClickAction with kind 3.
 */
package app.community;

import app.callbacks.AccountSettingsRunnable;
import app.folders.ClickDispatcher;
import app.util.ViewLayoutParams;
import app.voice.ClickAction;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.e9_2;
import org.telegram.ui.Components.mr;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.BackupImageView;
import org.telegram.ui.Components.xa_2;
import org.telegram.ui.Components.zm0;

import buttons.ProceedButton;

import java.util.ArrayList;

public final class CommunityInviteSheet extends xa_2 implements Utilities.Callback2<ArrayList<c71>, q71> {
    public q71 adapter;
    public final CommunityHeaderView headerView;

    public CommunityInviteSheet(Context context, TLRPC.Chat chat, Runnable cb) {
        super(context, null, false);
        J = AndroidUtilities.dp(30);
        // 130dp of bottom padding covers both stacked buttons. Cancel is 48dp tall at 12dp from
        // the bottom and invite is 48dp tall at 70dp, so invite's top sits at 118dp above the
        // navigation bar, leaving 12dp spare.
        d.setPadding(backgroundPaddingLeft, 0, backgroundPaddingLeft, AndroidUtilities.navigationBarHeight + AndroidUtilities.dp(130));
        d.setClipToPadding(false);

        final ProceedButton inviteButton;

        final ProceedButton cancelButton = new ProceedButton(context, resourcesProvider, true);
        cancelButton.setText(LocaleController.getString(R.string.Cancel));
        cancelButton.d();
        cancelButton.e();
        cancelButton.setOnClickListener(new ClickAction(this, 3));

        final boolean channel = ChatObject.isChannelAndNotMegaGroup(chat);

        inviteButton = new ProceedButton(context, resourcesProvider, true);
        inviteButton.setText(LocaleController.getString(channel ?
                R.string.CommunityInviteOnlyChannelMessageOwner :
                R.string.CommunityInviteOnlyGroupMessageOwner
        ));
        inviteButton.e();
        inviteButton.setOnClickListener(new ClickDispatcher(3, this, cb));

        // Type 0 makes the casts below valid: contentView and secondaryObject are TextViews and
        // primaryObject is a BackupImageView.
        final CommunityHeaderView header = new CommunityHeaderView(context, 0);
        final TextView descriptionView = (TextView) header.contentView;
        final TextView titleView = (TextView) header.secondaryObject;
        // headerView is assigned before adapter.N runs because run skips a null header.
        this.headerView = header;

        header.setPadding(AndroidUtilities.dp(20), 0, AndroidUtilities.dp(20), AndroidUtilities.dp(17));
        ((BackupImageView) headerView.primaryObject).e(chat, new e9_2(chat));

        titleView.setText(DialogObject.getName(chat));
        titleView.setTextColor(getThemedColor(Theme.G6));

        final SpannableStringBuilder builder = new SpannableStringBuilder();

        // The span on range 0 to 1 covers only the asterisk, and the space that follows keeps the
        // info text apart from it.
        builder.append("* ");
        builder.setSpan(new mr(R.drawable.mini_ephemeral_hidden_14, 0), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(LocaleController.getString(channel ?
                R.string.CommunityInviteOnlyChannelInfo :
                R.string.CommunityInviteOnlyGroupInfo
        ));

        descriptionView.setTextColor(getThemedColor(Theme.G6));
        descriptionView.setText(builder);
        // The invite button sits 70dp up, above cancel's 48dp height plus its 12dp margin, which
        // leaves a 10dp gap between the two buttons.
        containerView.addView(inviteButton, ViewLayoutParams.frameParamsFullWidth(48, Gravity.BOTTOM, AndroidUtilities.dp(12) + backgroundPaddingLeft, 0, AndroidUtilities.dp(12) + backgroundPaddingLeft, AndroidUtilities.dp(70) + AndroidUtilities.navigationBarHeight));
        containerView.addView(cancelButton, ViewLayoutParams.frameParamsFullWidth(48, Gravity.BOTTOM, AndroidUtilities.dp(12) + backgroundPaddingLeft, 0, AndroidUtilities.dp(12) + backgroundPaddingLeft, AndroidUtilities.dp(12) + AndroidUtilities.navigationBarHeight));

        adapter.N(false);
    }

    /** Fills the list (AccountSettingsRunnable kind 10): the header, once it is built. */
    @Override
    public void run(ArrayList<c71> items, q71 rowAdapter) {
        if (headerView != null) {
            items.add(c71.m(headerView));
        }
    }

    @Override
    public final CharSequence B() {
        // This sheet supplies no title text.
        return null;
    }

    @Override
    public final zm0 x(RecyclerListView listView) {
        final zm0 rowAdapter = new q71(d, getContext(), currentAccount, 0, true, new AccountSettingsRunnable(this, 10), resourcesProvider);

        // The adapter is kept in a field for the constructor's N(false) call.
        adapter = (q71) rowAdapter;
        ((q71) rowAdapter).r = false;

        return rowAdapter;
    }
}
