/*
 * Packs many unrelated actions into one Runnable. Each run performs a single branch: it casts
 * target and payload, reads value, and passes them to one UI, storage, media or network call.
 * Kinds 0 and 1 work as a pair. Kind 0 scans stored messages for keyword-folder matches and posts
 * kind 1 to the UI thread, and kind 1 applies the result only if the manager's refreshGeneration
 * still equals the generation captured when the scan began. Kinds 3 and 18 also compare value with
 * a current request id, so late callbacks have no effect.
 */
package app.folders;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.location.Location;
import android.net.Uri;
import android.util.Pair;
import android.view.View;

import app.article.ArticleBlockState;
import app.article.ArticleEditText;
import app.article.ArticleFormatting;
import app.article.ArticleTextEditor;
import app.article.BlockStateListener;
import app.article.FormattingCallback;
import app.article.TableCellEditor;

import app.callbacks.AccountRemoveClickListener;
import app.callbacks.BusinessLinksController;

import app.callbacks2.ResponseHandler;

import app.colorpicker.ColorEntry;
import app.colorpicker.ColorPickerController;

import app.nearby.IndexedAction;
import app.nearby.LocationRequest;

import app.menu.MenuEntry;

import app.task.BaseLockableView;
import app.task.SliderControl;

import app.ui.sticker.EdgeScrollView;

import accounts.AccountsSettingsFragment;

import browser.LinkOpener;
import browser.ProgressHandle;

import app.dispatch.i1_2;

import app.folders.LocaleText;

import keywords.KeywordMatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.BotGuardHelper;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.camera.CameraView;
import org.telegram.messenger.voip.NativeInstance;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.NativeByteBuffer;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_chatlists;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.LoadingDialog;
import org.telegram.ui.ActionBar.ReportOptions;
import org.telegram.ui.Cells.MessageCell;
import org.telegram.ui.Cells.SelectableCell;
import org.telegram.ui.Components.CancellableView;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.FolderSelectionView;
import org.telegram.ui.Components.InputDialogs;
import org.telegram.ui.Components.SelectorListView;
import org.telegram.ui.Components.UndoView;
import org.telegram.ui.Components.WalletActionView;
import org.telegram.ui.Components.voip.GroupCallJoiner;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.CancelListener;
import org.telegram.ui.CellDelegate;
import org.telegram.ui.ConversationFragment;
import org.telegram.ui.FocusRunnable;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.Messages;
import org.telegram.ui.ProfileActivity;
import org.telegram.ui.SelectionFragment;
import org.telegram.ui.Wallet.WalletDialogs;

import p2.f0_2;

/**
 * Runs one of many actions selected by kind. value carries whatever int that kind needs: an
 * account, a refresh generation, an index, a position or a request token. Target
 * and payload are cast per kind, so a mismatched pair throws ClassCastException.
 */
public final class UiTask implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;
    public final Object payload;

    public UiTask(int value, Object target, Object payload, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
        this.payload = payload;
    }

    public UiTask(Object target, int value, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.payload = payload;
    }

    public UiTask(Object target, Object payload, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    /**
     * Fixes kind to 20 and stores the second array as payload; the first array is not kept.
     */
    public UiTask(SelectionFragment fragment, int value, int[] ignored, int[] values) {
        this.kind = 20;
        this.target = fragment;
        this.value = value;
        this.payload = values;
    }

    public void run() {
        String query;
        switch (this.kind) {
            case 0:
                KeywordFolderManager owner = (KeywordFolderManager) this.target;
                int generation = this.value;
                ArrayList<KeywordFolder> folders = (ArrayList) this.payload;
                HashMap<Integer, HashSet<Long>> matches = new HashMap<>();
                SQLiteCursor cursor = null;
                try {
                    SQLiteDatabase database = owner.getMessagesStorage().getDatabase();
                    ArrayList<Long> dialogIds = new ArrayList<>();
                    // All dialog ids are read and the cursor is disposed before the per-dialog
                    // queries start, so only one cursor is open at a time.
                    cursor = database.queryFinalized("SELECT did FROM dialogs", new Object[0]);
                    while (cursor.next()) {
                        dialogIds.add(cursor.longValue(0));
                    }
                    cursor.dispose();
                    cursor = null;
                    int index = 0;
                    while (index < dialogIds.size()) {
                        // A newer refresh has started; drop this one.
                        if (generation != owner.refreshGeneration) {
                            return;
                        }
                        Long dialogId = dialogIds.get(index);
                        // Locale.US keeps the formatted id in ASCII digits. Only the 50 newest
                        // stored messages of each dialog are examined.
                        cursor = database.queryFinalized(String.format(Locale.US, "SELECT data FROM messages_v2 WHERE uid = %d ORDER BY date DESC LIMIT 50", new Object[]{dialogId}), new Object[0]);
                        while (cursor.next()) {
                            NativeByteBuffer buffer = cursor.byteBufferValue(0);
                            // Rows without data are skipped.
                            if (buffer == null) {
                                continue;
                            }
                            // The leading int32 read from the buffer is passed as the constructor
                            // id for deserialization. The buffer is returned with reuse() once the
                            // message has been read.
                            TLRPC.Message message = TLRPC.Message.TLdeserialize(buffer, buffer.readInt32(false), false);
                            buffer.reuse();
                            if (message != null) {
                                query = message.message;
                            } else {
                                query = null;
                            }
                            if (query != null && query.length() != 0) {
                                Iterator folderIterator = folders.iterator();
                                while (folderIterator.hasNext()) {
                                    KeywordFolder folder = (KeywordFolder) folderIterator.next();
                                    HashSet<Long> dialogs = matches.get(Integer.valueOf(folder.filterId));
                                    // Once a dialog is in a folder's set, later messages of that
                                    // dialog skip matching for that folder. A folder gets a map
                                    // entry only when it has at least one match.
                                    if ((dialogs == null || !dialogs.contains(dialogId)) && KeywordMatcher.findMatch(query, folder.keywords) != null) {
                                        if (dialogs == null) {
                                            dialogs = new HashSet<>();
                                            matches.put(Integer.valueOf(folder.filterId), dialogs);
                                        }
                                        dialogs.add(dialogId);
                                    }
                                }
                            }
                        }
                        cursor.dispose();
                        cursor = null;
                        index++;
                    }
                } catch (Exception e) {
                    FileLog.e((Throwable) e);
                } finally {
                    if (cursor != null) {
                        cursor.dispose();
                    }
                }
                AndroidUtilities.runOnUIThread(new UiTask(owner, generation, matches, 1));
                return;
            case 1:
                KeywordFolderManager manager = (KeywordFolderManager) this.target;
                int resultGeneration = this.value;
                HashMap<Integer, HashSet<Long>> results = (HashMap) this.payload;
                // A stale scan is dropped. For example, a scan started at generation 3 that
                // finishes after refreshGeneration became 4 changes nothing.
                if (resultGeneration == manager.refreshGeneration) {
                    // The whole map is replaced, not merged, so folders with no matches in this
                    // scan lose their old entries.
                    manager.matchedDialogsByFolder.clear();
                    manager.matchedDialogsByFolder.putAll(results);
                    manager.updateSelectedFilter();
                    return;
                }
                return;
            case 2:
                BusinessLinksController linkStore = (BusinessLinksController) this.target;
                // Inserts at index value, which must lie in 0..size or ArrayList throws.
                linkStore.links.add(this.value, (TL_account.TL_businessChatLink) this.payload);
                // Listeners on the store's account are told that the link list changed.
                NotificationCenter.getInstance(linkStore.currentAccount).postNotificationName(NotificationCenter.businessLinksUpdated, new Object[0]);
                return;
            case 3:
                LocationRequest locationRequest = (LocationRequest) this.target;
                Location location = (Location) this.payload;
                // A completed request, or a value that is not the current requestId, is ignored. A
                // location marks the request completed, stops it and delivers the location; null
                // makes the request fail instead.
                if (!locationRequest.completed && this.value == locationRequest.requestId) {
                    if (location != null) {
                        locationRequest.completed = true;
                        locationRequest.stop();
                        locationRequest.listener.onLocation(location);
                    } else if (!locationRequest.completed) {
                        locationRequest.fail();
                    }
                }
                return;
            case 4:
                ArticleTextEditor articleEditor = (ArticleTextEditor) this.target;
                TL_iv.pageTableCell pageTableCell = (TL_iv.pageTableCell) this.payload;
                int cursorPosition = this.value;
                TableCellEditor cellEditor = articleEditor.getGrid().findCell(pageTableCell);
                if (cellEditor != null) {
                    ArticleEditText editText = cellEditor.editText;
                    editText.activate();
                    // The cursor is clamped into 0..length. With value 10 and text length 4 the
                    // selection goes to 4, and -2 goes to 0. If the cell is not found, nothing
                    // happens.
                    editText.setSelection(Math.max(0, Math.min(cursorPosition, editText.length())));
                    return;
                }
                return;
            case 5:
                FormattingCallback formattingCallback = (FormattingCallback) this.target;
                ArticleBlockState blockState = (ArticleBlockState) this.payload;
                int blockPosition = this.value;
                if (formattingCallback.formatting.blockListener != null) {
                    // The stored text for the block's key is cleared before the listener is told,
                    // and this happens only when a listener is set.
                    ArticleFormatting.setText(blockState.key, "");
                    ((BlockStateListener) formattingCallback.formatting.blockListener).onBlockState(blockState, blockPosition);
                    return;
                }
                return;
            case 6:
                i1_2 forwarder = (i1_2) this.target;
                Pair pair = (Pair) this.payload;
                int eventState = this.value;
                // Forwards the pair's Integer and f0_2 parts together with value.
                forwarder.b.h.b((Integer) pair.first, (f0_2) pair.second, eventState);
                return;
            case 7:
                EdgeScrollView scrollView = (EdgeScrollView) this.target;
                View view = (View) this.payload;
                int viewIndex = this.value;
                // The index is handed on, in an AccountRemoveClickListener of kind 5, to run on
                // the view's next animation frame.
                view.postOnAnimation(new AccountRemoveClickListener(scrollView, viewIndex, 5));
                return;
            case 8:
                app.media.EventDispatcher dispatcher = (app.media.EventDispatcher) this.target;
                app.media.MediaSourceEventListener eventListener = (app.media.MediaSourceEventListener) this.payload;
                int dispatchState = this.value;
                // Forwards the retry notice with the dispatcher's window index and media period
                // id; value is passed as the third argument.
                eventListener.onRetryScheduled(dispatcher.windowIndex, dispatcher.mediaPeriodId, dispatchState);
                return;
            case 9:
                ColorPickerController colorPicker = (ColorPickerController) this.target;
                // The pending entry is handed to apply and then cleared, so it is used only once.
                colorPicker.apply((ColorEntry) this.payload, this.value, colorPicker.pending);
                colorPicker.pending = null;
                return;
            case 10:
                BaseLockableView paintView = (BaseLockableView) this.target;
                MenuEntry brush = (MenuEntry) this.payload;
                int iconRes = this.value;
                // This check runs before setBrush replaces the brush, so it looks at the previous
                // brush.
                if (paintView.renderView.getCurrentBrush() instanceof MenuEntry) {
                    paintView.brushChanged = true;
                }
                paintView.setBrush(brush);
                SliderControl sliderControl = paintView.brushSlider;
                // Selects the last slider entry, which holds the chosen brush, and animates its
                // icon to iconRes.
                int nextIndex = sliderControl.icons.length - 1;
                sliderControl.select(nextIndex);
                AndroidUtilities.updateImageViewImageAnimated(sliderControl.icons[nextIndex], iconRes);
                sliderControl.changed = true;
                return;
            case 11:
                k4.t0_2 playerMessage = (k4.t0_2) this.target;
                ((m4.c_2) playerMessage.c).m0(this.value, this.payload);
                return;
            case 12:
                AccountsSettingsFragment settingsFragment = (AccountsSettingsFragment) this.target;
                String currentName = (String) this.payload;
                int nameIndex = this.value;
                // Opens a text prompt filled with the current name and limited to 32 characters,
                // with each label chosen from two languages by LocaleText.pick. The entered text
                // goes to IndexedAction kind 6 together with the index.
                InputDialogs.showInputDialog(settingsFragment.getParentActivity(), settingsFragment, LocaleText.pick("备注名", "Name on this device"),
                        null, LocaleText.pick("例如：工作", "e.g. Work"), currentName, 32, LocaleController.getString(R.string.Save),
                        settingsFragment.getResourceProvider(), new IndexedAction(settingsFragment, nameIndex, 6));
                return;
            case 13:
                CameraView cameraView = (CameraView) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.payload;
                CameraView.handleSurface(cameraView, surfaceTexture, this.value);
                return;
            case 14:
                NativeInstance nativeInstance = (NativeInstance) this.target;
                String errorMessage = (String) this.payload;
                NativeInstance.dispatchCallback(nativeInstance, this.value, errorMessage);
                return;
            case 15:
                VoIPService voipService = (VoIPService) this.target;
                String name = (String) this.payload;
                // Unlike kind 14, this static call takes the string before the int.
                VoIPService.dispatchCallback(voipService, name, this.value);
                return;
            case 16:
                int account = this.value;
                Context context = (Context) this.target;
                LoadingDialog[] appealDialogs = (LoadingDialog[]) this.payload;
                String freezeAppealUrl = MessagesController.getInstance(account).freezeAppealUrl;
                LinkOpener.openUrl(context,
                        !freezeAppealUrl.startsWith("http://") && !freezeAppealUrl.startsWith("https://")
                        ? "https://" + freezeAppealUrl : freezeAppealUrl);
                appealDialogs[0].dismiss();
                return;
            case 17:
                Messages messages = (Messages) this.target;
                String searchQuery = (String) this.payload;
                int searchId = this.value;
                // The current results are copied into new collections, so the posted search task
                // works on snapshots rather than on the adapter's live lists.
                HashMap resultMap = new HashMap(messages.viewPages[0].searchAdapter.searchResultsById);
                ArrayList resultArr = new ArrayList(messages.viewPages[0].searchAdapter.searchResults);
                messages.searchRunnable = null;
                Utilities.searchQueue.postRunnable(new DialogSearchTask(messages, resultArr, resultMap, searchQuery, searchId));
                return;
            case 18:
                Messages searchOwner = (Messages) this.target;
                ProgressHandle progressHandle = (ProgressHandle) this.payload;
                int requestToken = this.value;
                // The network request is cancelled only if this is still the latest search and a
                // request is pending. The progress handle is cleared only if it is the one this
                // task was created with.
                if (searchOwner.lastSearchId == requestToken && searchOwner.searchRequestId != 0) {
                    ConnectionsManager.getInstance(searchOwner.currentAccount).cancelRequest(searchOwner.searchRequestId, false);
                    searchOwner.searchRequestId = 0;
                }
                if (searchOwner.searchProgress == progressHandle) {
                    searchOwner.searchProgress = null;
                    return;
                }
                return;
            case 19:
                int inviteAccount = this.value;
                TLRPC.TL_chatInviteJoinResultWebView joinResult = (TLRPC.TL_chatInviteJoinResultWebView) this.target;
                TLRPC.Chat chat = (TLRPC.Chat) this.payload;
                // Users from the result are stored before the web app opens. The chat's id is
                // passed negated.
                MessagesController.getInstance(inviteAccount).putUsers(joinResult.users, false);
                BotGuardHelper.getInstance(inviteAccount).openGuardBotWebApp(-chat.id, joinResult.bot_id, joinResult.query_id);
                return;
            case 20:
                SelectionFragment selectionFragment = (SelectionFragment) this.target;
                int selectedIndex = this.value;
                int[] values = (int[]) this.payload;
                // Both fields are set before the adapter update, so the refresh reads the new
                // selection.
                selectionFragment.selectedIndex = selectedIndex;
                selectionFragment.selectedValues = values;
                selectionFragment.adapter.update();
                return;
            case 21:
                String link = (String) this.target;
                int callAccount = this.value;
                LoadingDialog[] joinDialogs = (LoadingDialog[]) this.payload;
                TLRPC.InputGroupCall inputGroupCall = new TLRPC.TL_inputGroupCallSlug();
                Uri uri = Uri.parse(link);
                // The slug is the last path segment of the link, so ".../call/abc" gives "abc".
                // The link needs at least one path segment.
                inputGroupCall.slug = uri.getPathSegments().get(uri.getPathSegments().size() - 1);
                GroupCallJoiner.join(LaunchActivity.instance, callAccount, inputGroupCall, false, null, null);
                joinDialogs[0].dismiss();
                return;
            case 22:
                AccountFragment accountFragment = (AccountFragment) this.target;
                ArrayList items = (ArrayList) this.payload;
                // Passes the items and value on, with both flags false.
                accountFragment.processMessages(items, this.value, false, false);
                return;
            case 23:
                AccountFragment focusFragment = (AccountFragment) this.target;
                int scrollOffset = this.value;
                EditTextBoldCursor editTextCursor = (EditTextBoldCursor) this.payload;
                focusFragment.layoutManager.scrollToOffset(0, scrollOffset, null);
                // If the keyboard cannot be shown, focus is cleared and requested again. A
                // FocusRunnable of kind 0 then runs 100 ms later in either case.
                if (!AndroidUtilities.showKeyboard(editTextCursor)) {
                    editTextCursor.clearFocus();
                    editTextCursor.requestFocus();
                }
                AndroidUtilities.runOnUIThread(new FocusRunnable(0, editTextCursor), 100L);
                return;
            case 24:
                CellDelegate delegate = (CellDelegate) this.target;
                MessageCell messageCell = (MessageCell) this.payload;
                int messagePosition = this.value;
                MessageObject messageObject = messageCell.getMessageObject();
                int messageId = messageObject.getId();
                ConversationFragment conversation = delegate.fragment;
                conversation.chatView.scrollToMessage(messagePosition, messageId, true,
                        messageObject.getDialogId() == conversation.chatView.dialogId ? 1 : 0, true, 0);
                return;
            case 25:
                WalletActionView walletView = (WalletActionView) this.target;
                ReportOptions reportOptions = (ReportOptions) this.payload;
                int walletAccount = this.value;
                // Opens the wallet dialogs for the account in value, using the view's context.
                WalletDialogs.show(walletView.getContext(), walletAccount, reportOptions);
                return;
            case 26:
                SelectorListView selectorView = (SelectorListView) this.target;
                View selectedView = (View) this.payload;
                int position = this.value;
                // The offset is reset and the position stored before selecting, so the scroll
                // runnable used when no cell is available reads the new position after the next
                // layout.
                selectorView.scrollOffset = 0;
                selectorView.scrollPosition = position;
                if (selectedView instanceof SelectableCell) {
                    selectorView.selectCell((SelectableCell) selectedView, true);
                } else {
                    selectorView.listView.runAfterLayout(selectorView.scrollRunnable);
                }
                return;
            case 27:
                FolderSelectionView folderView = (FolderSelectionView) this.target;
                final z.f_2 selectedDialogs = (z.f_2) this.payload;
                int folderValue = this.value;
                BaseFragment listFragment = folderView.host.fragment;
                UndoView toastSink = null;

                // The undo view comes from an AccountFragment, which creates it first, or from a
                // ProfileActivity. Other fragment types show nothing.
                if (listFragment instanceof AccountFragment) {
                    AccountFragment undoOwner = (AccountFragment) listFragment;
                    undoOwner.createUndoView();
                    toastSink = undoOwner.undoView;
                } else if (listFragment instanceof ProfileActivity) {
                    toastSink = ((ProfileActivity) listFragment).undoView;
                }
                if (toastSink != null) {
                    // The two display paths are chosen by m(); both pass 53 and folderValue.
                    if (selectedDialogs.m() == 1) {
                        TLRPC.Dialog dialogEntry = (TLRPC.Dialog) selectedDialogs.n(0);
                        toastSink.showForDialog(dialogEntry.id, folderValue, 53);
                    } else {
                        toastSink.showAction(0L, 53, folderValue, selectedDialogs.m(), null, null);
                    }
                }
                return;
            case 28:
                CancellableView cancellableView = (CancellableView) this.target;
                AlertDialog[] progressDialogs = (AlertDialog[]) this.payload;
                int cancelIndex = this.value;
                AlertDialog dialog = progressDialogs[0];
                // The cancel listener is installed before the dialog is shown. If the slot at
                // index 0 is empty, nothing happens.
                if (dialog != null) {
                    dialog.setOnCancelListener(new CancelListener(cancellableView, cancelIndex, 4));
                    progressDialogs[0].show();
                    return;
                }
                return;
            // Every kind not listed above, including negatives, lands here; value is the
            // filter id for the leave-suggestions request.
            default:
                int filterId = this.value;
                BaseFragment baseFragment = (BaseFragment) this.target;
                Utilities.Callback callback = (Utilities.Callback) this.payload;
                TL_chatlists.TL_chatlists_getLeaveChatlistSuggestions request = new TL_chatlists.TL_chatlists_getLeaveChatlistSuggestions();
                TL_chatlists.TL_inputChatlistDialogFilter chatlist = new TL_chatlists.TL_inputChatlistDialogFilter();
                request.chatlist = chatlist;
                chatlist.filter_id = filterId;
                // The response goes to ResponseHandler kind 5, which receives the fragment, the
                // filter id and the callback.
                baseFragment.getConnectionsManager().sendRequest(request, new ResponseHandler(baseFragment, filterId, callback, 5));
                return;
        }
    }
}
