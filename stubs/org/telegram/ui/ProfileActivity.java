// Stand-in for the messenger client's profile page, ProfileActivity (outside code): the user's or
// chat's name, @username and id, from the arguments user_id / chat_id, for a user a Call entry
// (the call screen), and for a group, channel or bot "Add to community" (the fork's community
// sheets). The chat screen opens it.
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.tgnet.TLRPC;

public class ProfileActivity extends org.telegram.ui.ActionBar.BaseFragment {
    public org.telegram.ui.Components.UndoView undoView;

    public ProfileActivity(android.os.Bundle p0, Object p1) {
        super(p0);
    }

    /** The arguments of the profile of a peer (user id > 0, chat id < 0). */
    public static Bundle argumentsFor(Object peerId) {
        long id = peerId instanceof Number ? ((Number) peerId).longValue() : 0;
        Bundle args = new Bundle();
        if (id > 0) {
            args.putLong("user_id", id);
        } else if (id < 0) {
            args.putLong("chat_id", -id);
        }
        return args;
    }

    /** The profile's dialog id (user id, or minus the chat id). */
    public long getDialogId() {
        long userId = arguments == null ? 0 : arguments.getLong("user_id", 0);
        return userId != 0 ? userId : arguments == null ? 0 : -arguments.getLong("chat_id", 0);
    }

    /** The private-note row (null when notes are off). */
    public TextView noteRow;

    @Override
    public void onResume() {
        super.onResume();
        if (noteRow != null) {
            String note = androidx.emoji2.text.w_2.j(currentAccount, getDialogId());
            noteRow.setText(TextUtils.isEmpty(note) ? "Add a note\u2026" : "Note: " + note);
        }
    }

    @Override
    public View createView(Context context) {
        long did = getDialogId();
        if (actionBar != null) {
            actionBar.setTitle("Profile");
            actionBar.setBackButtonImage(0);
            actionBar.setActionBarMenuOnItemClick(new org.telegram.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
                @Override
                public void onItemClick(int id) {
                    if (id == -1) {
                        finishFragment();
                    }
                }
            });
        }
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(32, 32, 32, 32);
        String username = null;
        if (did > 0) {
            TLRPC.User user = getMessagesController().getUser(did);
            username = user == null ? null : user.username;
        } else if (did < 0) {
            TLRPC.Chat chat = getMessagesController().getChat(-did);
            username = chat == null ? null : chat.username;
        }
        TextView name = new TextView(context);
        name.setText(DialogsActivity.getDialogName(currentAccount, did));
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        page.addView(name);
        if (!TextUtils.isEmpty(username)) {
            TextView usernameView = new TextView(context);
            usernameView.setText("@" + username);
            page.addView(usernameView);
        }
        TextView idView = new TextView(context);
        idView.setText("ID " + Math.abs(did));
        page.addView(idView);
        if (did > 0) {
            // The call entry: opens the call screen with this user.
            TextView call = new TextView(context);
            call.setText("Call");
            call.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            call.setPadding(0, 32, 0, 32);
            call.setOnClickListener(v -> presentFragment(new VoIPFragment(did)));
            page.addView(call);
        }
        // Communities: a group, channel or bot goes into the user's community (a new one when there
        // is none); a chat that only its admins can invite offers to message its owner instead.
        TLRPC.Chat chat = did < 0 ? getMessagesController().getChat(-did) : null;
        if (chat != null && !chat.community || did > 0 && org.telegram.messenger.UserObject.isBot(getMessagesController().getUser(did))) {
            TextView addToCommunity = new TextView(context);
            addToCommunity.setText("Add to community");
            addToCommunity.setPadding(0, 32, 0, 0);
            addToCommunity.setOnClickListener(v -> {
                if (chat != null && !chat.creator) {
                    new app.community.CommunityInviteSheet(context, chat, () -> messageOwner(chat)).show();
                } else {
                    TLRPC.Chat community = getMessagesController().getCommunity();
                    new app.community.AddToCommunitySheet(context, community, did, checked -> addToCommunity(community, did)).show();
                }
            });
            page.addView(addToCommunity);
        }
        // The fork's private note: "Add a note…" or the note itself, both open the note editor.
        if (app.ai3.LuckgramSettings.isEnabled("user_notes") && did != 0) {
            noteRow = new TextView(context);
            noteRow.setPadding(0, 32, 0, 0);
            noteRow.setOnClickListener(v -> presentFragment(new notes.PrivateNoteFragment(did)));
            page.addView(noteRow);
        }
        // The fork's keep-media period of this chat: the row shows it and opens its dialog.
        if (did != 0) {
            TextView keepMedia = new TextView(context);
            keepMedia.setPadding(0, 32, 0, 0);
            org.telegram.messenger.CacheByChatsController cac = getMessagesController().getCacheByChatsController();
            ir refresh = () -> keepMedia.setText("Keep media: " + app.cache.dialog.KeepMediaUtils.describeKeepMedia(cac, did));
            refresh.run();
            keepMedia.setOnClickListener(v -> app.cache.dialog.KeepMediaUtils.showKeepMediaDialog(this, did, 0, refresh));
            page.addView(keepMedia);
        }
        fragmentView = page;
        return fragmentView;
    }

    /** Adds the dialog to the community (null: makes one named after it) and tells so. */
    private void addToCommunity(TLRPC.Chat community, long did) {
        TLRPC.TL_communities_addPeer req = new TLRPC.TL_communities_addPeer();
        req.community_id = community == null ? 0 : community.id;
        req.title = DialogsActivity.getDialogName(currentAccount, did) + " community";
        req.peer_id = did;
        getConnectionsManager().sendRequest(req, (res, err) -> org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
            if (res instanceof TLRPC.Chat) {
                String title = ((TLRPC.Chat) res).title;
                org.telegram.ui.Components.BulletinFactory.of(this).createSimple(0, 0, community == null ? "Created " + title : "Added to " + title).show();
            }
        }));
    }

    /** Opens the chat with the chat's owner, whom the server names among its admins. */
    private void messageOwner(TLRPC.Chat chat) {
        TLRPC.TL_channels_getParticipants req = new TLRPC.TL_channels_getParticipants();
        req.channel = getMessagesController().getInputChannel(chat.id);
        req.filter = new TLRPC.TL_channelParticipantsAdmins();
        getConnectionsManager().sendRequest(req, (res, err) -> org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
            if (res instanceof TLRPC.channels_ChannelParticipants) {
                getMessagesController().putUsers(((TLRPC.channels_ChannelParticipants) res).users, false);
                for (TLRPC.ChannelParticipant participant : ((TLRPC.channels_ChannelParticipants) res).participants) {
                    if (participant instanceof TLRPC.TL_channelParticipantCreator) {
                        presentFragment(AccountFragment.newInstance(org.telegram.messenger.MessageObject.getPeerId(participant.peer)));
                    }
                }
            }
        }));
    }
}
