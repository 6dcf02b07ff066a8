// Stand-in for the messenger client's profile page, ProfileActivity (outside code): the user's or
// chat's name, @username and id, from the arguments user_id / chat_id, and for a user a Call entry
// (the call screen). The chat screen opens it.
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
}
