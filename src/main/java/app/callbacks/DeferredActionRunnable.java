/*
 * Holds a result captured by one of five constructors, each fixing kind, and replays it when run.
 * The same seven slots mean different things per kind, so each constructor's assignments and the
 * matching branch in run must use the same slot mapping. Kinds 0, 1 and 3 only forward the slots
 * to static handlers on their owners. Kind 2 fills the photo viewer. The last branch applies a
 * join-request result to the controller's lists, adapter and action bar.
 */
package app.callbacks;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.Components.c5_2;
import org.telegram.ui.Components.dz0;
import org.telegram.ui.Components.e9_2;
import org.telegram.ui.Components.mc;
import org.telegram.ui.Components.yb_2;
import org.telegram.ui.Components.z61;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.eu;
import org.telegram.ui.gi1;
import org.telegram.ui.AccountFragment;

import app.joinrequests.JoinRequestsAdapter;
import app.joinrequests.JoinRequestsController;

// UI-thread actions run after RPC responses (send results, photo preview,
// two-step verification, join request handling); {@code kind} selects the action.
public final class DeferredActionRunnable implements Runnable {
    /**
     * Constructors set 0 to 4; any value other than 0 to 3 falls through to the join-request
     * branch in run.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object list;
    /**
     * The error and response slots hold what their names say only for kinds 0, 1, 3 and 4; kind 2
     * stores the parent fragment in error and the grid fragment in response.
     */
    public final Object error;
    public final Object response;
    /**
     * Carries each constructor's boolean, in kind order: paid broadcast, original peer, sticker
     * loaded, has email, from editor.
     */
    public final boolean flag;
    /**
     * Holds a user only for kinds 0 and 4; kind 1 keeps the scheduled-messages object here, kind 2
     * the sticker set and kind 3 the password input settings.
     */
    public final TLObject user;

    /**
     * The uploaded-type array goes to extra and the message list to list, and run hands them back
     * to SendResultHandler.handleResponse in this parameter order.
     */
    public DeferredActionRunnable(SendResultHandler outer, TLRPC.TL_error error, TLObject response, int[] uploadedType, ArrayList messages, boolean paidBroadcast, TLRPC.User botAccessResponse) {
        this.kind = 0;

        this.target = outer;

        this.error = error;
        this.response = response;
        this.extra = uploadedType;
        this.list = messages;
        this.flag = paidBroadcast;
        this.user = botAccessResponse;
    }

    /**
     * list and extra take the first and second message lists; swapping them here would swap them
     * in the SendMessagesHelper.I call.
     */
    public DeferredActionRunnable(SendMessagesHelper outer, TLRPC.TL_error error, TLObject response, boolean originalPeer, ArrayList originalMessages, ArrayList originalMessagesFinal, TLObject originalScheduledMessages) {
        this.kind = 1;

        this.target = outer;

        this.error = error;
        this.response = response;
        this.flag = originalPeer;
        this.list = originalMessages;
        this.extra = originalMessagesFinal;
        this.user = originalScheduledMessages;
    }

    /**
     * The avatar document is stored in extra, and run reads it back as the document given to the
     * viewer.
     */
    public DeferredActionRunnable(File file, ArrayList list, org.telegram.ui.ActionBar.BaseFragment parentFragment, AccountFragment gridFragment, TLRPC.Document avatar, boolean stickerLoaded, TLRPC.TL_messages_stickerSet finalSet) {
        this.kind = 2;

        this.target = file;
        this.list = list;
        this.error = parentFragment;
        this.response = gridFragment;
        this.extra = avatar;
        this.flag = stickerLoaded;
        this.user = finalSet;
    }

    /**
     * The byte array lands in extra and the string in list, matching where gi1.d0 expects them.
     */
    public DeferredActionRunnable(gi1 fragment, TLRPC.TL_error error, boolean hasEmail, TLObject response, byte[] value, String optionPass9, TL_account.passwordInputSettings currentSettings) {
        this.kind = 3;

        this.target = fragment;

        this.error = error;
        this.flag = hasEmail;
        this.response = response;
        this.extra = value;
        this.list = optionPass9;
        this.user = currentSettings;
    }

    /**
     * The hide request is kept in list so the error path can pass it on; the importer in extra
     * identifies the rows removed on success.
     */
    public DeferredActionRunnable(JoinRequestsController outer, TLRPC.TL_error error, TLObject response, TLRPC.TL_chatInviteImporter testImporter, boolean fromEditor, TLRPC.User user, TLRPC.TL_messages_hideChatJoinRequest req) {
        this.kind = 4;

        this.target = outer;

        this.error = error;
        this.response = response;
        this.extra = testImporter;
        this.flag = fromEditor;
        this.user = user;
        this.list = req;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SendResultHandler.handleResponse((SendResultHandler) target, (TLRPC.TL_error) (error), (TLObject) response, (int[]) extra, (ArrayList) list, flag, (TLRPC.User) user);
                break;
            case 1:
                org.telegram.messenger.SendMessagesHelper.I((org.telegram.messenger.SendMessagesHelper) this.target, (org.telegram.tgnet.TLRPC.TL_error) this.error, (org.telegram.tgnet.TLObject) this.response, this.flag, (java.util.ArrayList) this.list, (java.util.ArrayList) this.extra, this.user);
                break;
            case 2: {
                File file = (File) this.target;
                ArrayList entries = (ArrayList) this.list;
                org.telegram.ui.ActionBar.BaseFragment parentFragment = (org.telegram.ui.ActionBar.BaseFragment) this.error;
                AccountFragment gridFragment = (AccountFragment) this.response;
                TLRPC.Document video = (TLRPC.Document) this.extra;
                boolean hasStickers = this.flag;
                TLRPC.TL_messages_stickerSet setAnimated = (TLRPC.TL_messages_stickerSet) this.user;
                // The caller's list is modified in place: the file is appended as a PhotoEntry
                // with only its absolute path set and every other field zero or false.
                entries.add(new MediaController.PhotoEntry(0, 0, 0, file.getAbsolutePath(), 0, false, 0, 0, 0));
                // All three calls go to the same PhotoViewer.u1() instance, in this order:
                // activity and resource provider, then the entry list from index 0 with the grid
                // fragment, then the document, given a second time only when stickers loaded.
                PhotoViewer.u1().O2(parentFragment.getParentActivity(), null, parentFragment.getResourceProvider());
                PhotoViewer.u1().k2(entries, 0, 11, false, new dz0(), gridFragment);
                PhotoViewer.u1().Y0(video, hasStickers ? video : null, false, null);
                // Assigning null when stickers did not load means no set from an earlier run is
                // left in eu.q().T.
                eu.q().T = hasStickers ? setAnimated : null;
                break;
            }
            case 3:
                gi1.d0((gi1) this.target, (TLRPC.TL_error) this.error, this.flag, (TLObject) this.response, (byte[]) this.extra, (String) this.list, (TL_account.passwordInputSettings) this.user);
                break;
            default: {
                JoinRequestsController frag = (JoinRequestsController) target;
                TLRPC.TL_error error = (TLRPC.TL_error) this.error;
                TLObject response = (TLObject) this.response;
                final TLRPC.TL_chatInviteImporter inviter = (TLRPC.TL_chatInviteImporter) this.extra;
                final TLRPC.User user = (TLRPC.User) this.user;
                final TLRPC.TL_messages_hideChatJoinRequest req = (TLRPC.TL_messages_hideChatJoinRequest) this.list;

                int account = frag.currentAccount;
                ArrayList<TLRPC.TL_chatInviteImporter> importers = frag.importers;
                org.telegram.ui.ActionBar.BaseFragment fragment = frag.fragment;
                // With no fragment or no activity the branch returns before any change, so the
                // lists, adapter and action bar keep the row.
                if (fragment == null || fragment.getParentActivity() == null) {
                    return;
                }
                if (error == null) {
                    // A successful response is read as TL_updates; when it lists chats, only the
                    // first one's full info is reloaded.
                    TLRPC.TL_updates updates = (TLRPC.TL_updates) response;
                    if (!updates.chats.isEmpty()) {
                        TLRPC.Chat chat = updates.chats.get(0);
                        org.telegram.messenger.MessagesController.getInstance(account).loadFullChat(chat.id, 0, true);
                    }
                    // Only the first importer whose user_id matches is removed; later duplicates
                    // stay.
                    for (int i = 0; i < importers.size(); i++) {
                        if (importers.get(i).user_id == inviter.user_id) {
                            importers.remove(i);
                            break;
                        }
                    }

                    JoinRequestsAdapter adapter = frag.adapter;
                    // position stays -1 when the user is not displayed, which skips the row
                    // removal and adapter update.
                    int position = -1;
                    for (int i = 0; i < adapter.owner.displayedImporters.size(); i++) {
                        if (adapter.owner.displayedImporters.get(i).user_id == inviter.user_id) {
                            position = i;
                            break;
                        }
                    }
                    if (position >= 0) {
                        adapter.owner.displayedImporters.remove(position);
                        // the row index is shifted by one while the header row is shown
                        adapter.u(position + (adapter.owner.headerHidden ? 0 : 1));
                        // With the header shown, removing displayed index 2 calls u(3); if that
                        // removal empties the displayed list, u(1) is called as well.
                        if (adapter.owner.displayedImporters.isEmpty()) {
                            adapter.u(1);
                        }
                    }
                    // Runs on every success, whether or not a matching row was found.
                    frag.loadImporters(frag.query, false, true);

                    // The confirmation cell is built only when fromEditor was set; isChannel picks
                    // the channel or group wording, both formatted with the first name.
                    if (this.flag) {
                        yb_2 cell = new yb_2(fragment.getParentActivity(), fragment.getResourceProvider());
                        cell.a.setRoundRadius(AndroidUtilities.dp(15));
                        cell.a.e(user, new e9_2(0, user));
                        String firstName = UserObject.getFirstName(user);
                        String text = frag.isChannel
                                ? LocaleController.formatString(R.string.HasBeenAddedToChannel, firstName)
                                : LocaleController.formatString(R.string.HasBeenAddedToGroup, firstName);
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
                        // indexOf finds the first occurrence of the name, and only that range gets
                        // the z61 span built from AndroidUtilities.bold().
                        int index = text.indexOf(firstName);
                        stringBuilder.setSpan(new z61(AndroidUtilities.bold()), index, index + firstName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        cell.b.setText(stringBuilder);
                        // The cell goes to mc.g with the fragment when no importers remain,
                        // otherwise to mc.f with layoutContainer; both pass 2750 and call j() on
                        // the result.
                        if (importers.isEmpty()) {
                            mc.g(fragment, cell, 2750).j();
                        } else {
                            mc.f(frag.layoutContainer, cell, 2750).j();
                        }
                    }

                    org.telegram.ui.ActionBar.z_2 itemView = fragment.getActionBar().n();
                    // Item 0 is hidden when importers is empty and shown otherwise, but only while
                    // the query is empty and search is enabled.
                    if (TextUtils.isEmpty(frag.query) && frag.searchEnabled) {
                        itemView.k(0).setVisibility(importers.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                } else {
                    // On error no local list changes; account, error, fragment and the hide
                    // request go to c5_2.e0.
                    c5_2.e0(account, error, fragment, req);
                }
            }
        }
    }
}
