/*
 * Bottom sheet that asks whether to add a chat or bot, given by dialogId, to a community. The
 * constructor looks the dialog up both as a user and as a chat and builds a header cell for
 * whichever one resolves. It then adds a bottom button whose click goes to ChatMessage2 with the
 * callback and the target chat. The adapter created in x calls back into run, which inserts the
 * header and records its index in itemOffset. setChecked later uses that index to reach the two
 * rows that follow it. confirmAdd either reports the choice through the callback and closes the
 * sheet, or shows a confirmation dialog first.
 */
package app.community;

import app.callbacks.AccountSettingsRunnable;
import app.callbacks.ChatMessage2;
import app.callbacks.ConfirmAddListener;
import callbacks.ItemClickListener;
import app.util.ViewLayoutParams;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import n4.t0_2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.DialogObject;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.h6_2;
import org.telegram.ui.Cells.i6_2;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.c5_2;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.xa_2;
import org.telegram.ui.Components.zm0;

import buttons.ProceedButton;

import java.util.ArrayList;

public final class AddToCommunitySheet extends xa_2 implements Utilities.Callback2<ArrayList<c71>, q71> {
    public final FrameLayout header;
    public q71 adapter;

    public final boolean isBot;
    public final boolean isChannel;
    /**
     * Current state of the two option rows; setChecked compares the new value against it and
     * returns early when nothing changes.
     */
    public boolean checked;
    /**
     * List index of the header row, set by run; setChecked treats itemOffset + 1 and itemOffset +
     * 2 as the two option rows.
     */
    public int itemOffset;

    public AddToCommunitySheet(Context context, TLRPC.Chat chat, long dialogId, Utilities.Callback cb) {
        super(context, null, false);
        // The same id is tried as a user here and, negated, as a chat on the next line; the header
        // below prefers the chat when both resolve.
        final TLRPC.User bot = MessagesController.getInstance(currentAccount).getUser(dialogId);
        final TLRPC.Chat otherChat = MessagesController.getInstance(currentAccount).getChat(-dialogId);
        isBot = UserObject.isBot(bot);
        isChannel = ChatObject.isChannelAndNotMegaGroup(otherChat);
        K = false;
        J = AndroidUtilities.dp(12);


        e.setTitle(B());
        setBackgroundColor(Theme.w0(Theme.a7, resourcesProvider));

        header = new FrameLayout(context);
        header.setPadding(0, AndroidUtilities.dp(3), 0, AndroidUtilities.dp(3));
        header.setLayoutParams(new t0_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final h6_2 cell = new h6_2(context, null);

        // If neither a chat nor a bot resolves, the cell is added with no content.
        if (otherChat != null) {
            cell.t(otherChat, null, otherChat.title, LocaleController.formatPluralStringSpaced("Members", otherChat.participants_count), false, false);
        } else if (bot != null) {
            cell.t(bot, null, DialogObject.getName(bot), LocaleController.getString(R.string.Bot), false, false);
        }

        header.addView(cell, ViewLayoutParams.frameParamsHeight(-2.0F, -1));

        // Bottom padding leaves room for the 48dp button with its margins and the navigation bar,
        // and clipToPadding false lets rows scroll under it.
        d.setPadding(backgroundPaddingLeft, 0, backgroundPaddingLeft, AndroidUtilities.navigationBarHeight + AndroidUtilities.dp(64));
        d.q1();
        d.setClipToPadding(false);
        d.setOnItemClickListener(new ItemClickListener(this, 2));

        final ProceedButton proceedButton = new ProceedButton(context, resourcesProvider, true);

        // With no chat the button offers to create a community; otherwise the label depends on
        // whether the chat can be added directly or only by request.
        if (chat != null) {
            proceedButton.setText(LocaleController.getString(ChatObject.canAddChatToCommunity(chat) ? R.string.CommunityAddToCommunityButton :
                    R.string.CommunityAddToCommunityRequestButton));
        } else {
            proceedButton.setText(LocaleController.getString(R.string.CommunityCreateCommunity));
        }

        proceedButton.e();
        proceedButton.setOnClickListener(new ChatMessage2(this, cb, chat, 2));

        containerView.addView(proceedButton, ViewLayoutParams.frameParamsFullWidth(48, Gravity.BOTTOM, AndroidUtilities.dp(12) + backgroundPaddingLeft, 0, AndroidUtilities.dp(12) + backgroundPaddingLeft, AndroidUtilities.dp(12) + AndroidUtilities.navigationBarHeight));
        // run adds the header only when it is non-null, so this update has to come after header is
        // assigned above.
        adapter.N(false);
    }

    /**
     * Fills the list (AccountSettingsRunnable kind 9): the chat or bot header, once it is built,
     * at itemOffset. The two option rows that setChecked switches are not known from the commit.
     */
    @Override
    public void run(ArrayList<c71> items, q71 rowAdapter) {
        if (header != null) {
            // Example: on an empty list itemOffset becomes 0, the header takes index 0, and
            // setChecked addresses indexes 1 and 2.
            itemOffset = items.size();
            items.add(c71.m(header));
        }
    }

    @Override
    public final CharSequence B() {
        // Bots get their own title string; any other target gets the chat title.
        return LocaleController.getString(isBot ? R.string.CommunityAddBotTitle : R.string.CommunityAddChatTitle);
    }

    public final void confirmAdd(Utilities.Callback cb, boolean checked, boolean retry) {
        // The confirmation dialog appears only when retry is true, checked is false and the target
        // is not a bot. Example: retry=true, checked=false, isBot=false opens the dialog; with
        // retry=false, cb receives checked at once and the sheet closes.
        if (!retry || checked || isBot) {
            cb.run(checked);
            dismiss();
        } else {
            // This branch leaves the sheet open; the Add button passes cb and checked on to
            // ConfirmAddListener with kind 1.
            c5_2.N(
                    getContext(),
                    resourcesProvider,
                    LocaleController.getString(R.string.CommunityAddToCommunityTitle),
                    LocaleController.getString(isChannel ? R.string.CommunityAddToCommunityChannelMessage : R.string.CommunityAddToCommunityGroupMessage),
                    LocaleController.getString(R.string.Add),
                    new ConfirmAddListener(this, cb, checked, 1)
            ).show();
        }
    }

    public final void setChecked(boolean newChecked) {
        if (checked != newChecked) {
            checked = newChecked;

            boolean needsNotify = false;

            // The two rows behave as exclusive choices: the first shows !newChecked and the second
            // shows newChecked. Example: with itemOffset 0 and newChecked true, index 1 becomes
            // unchecked and index 2 checked.
            View view = d.V0(1 + itemOffset);

            if (view instanceof i6_2) {
                ((i6_2) view).a(!newChecked);
            } else {
                needsNotify = true;
            }

            view = d.V0(2 + itemOffset);

            if (view instanceof i6_2) {
                ((i6_2) view).a(newChecked);
            } else {
                needsNotify = true;
            }

            // When either row's view at its index is not an i6_2, it cannot be updated in place,
            // so a full adapter update is requested instead.
            if (needsNotify) {
                adapter.N(true);
            }
        }
    }

    @Override
    public final zm0 x(RecyclerListView listView) {
        // The adapter is kept in a field because the constructor and setChecked both call N on it.
        adapter = new q71(d, getContext(), currentAccount, 0, false, new AccountSettingsRunnable(this, 9), resourcesProvider);
        adapter.r = false;
        return adapter;
    }

}
