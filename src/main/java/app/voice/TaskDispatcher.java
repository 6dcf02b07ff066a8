/*
 * Runs one of many small deferred jobs, chosen by an integer kind and fed up to three untyped
 * payloads that each branch casts to the types it expects. Callers build an instance and hand it
 * to a thread or handler, and run() switches on kind. Several branches chain: kind 0 reads a
 * recorded file off the UI thread and posts kind 1 back to the UI thread to start transcription.
 * Other kinds forward server responses, player events, popup state and editor updates to their
 * owners. Kind 22 (OCR), kind 25 (audio track release) and kind 28 (bridge retry) are delegated to
 * private helpers.
 */
package app.voice;

import app.callbacks.AccountDataLoader;
import app.callbacks.BusinessLinksController;
import app.callbacks.ConnectedBotFragment;
import app.callbacks.LinkDeleteDelegate;
import app.callbacks.OptionsEditFragment;
import app.callbacks.SettingsEditFragment;
import app.callbacks.SettingsSaveFragment;
import app.callbacks.UserInfoEditFragment;
import app.article.ArticleBlockState;
import app.article.ArticleEditorView;
import app.article.ArticleFormatting;
import app.article.ArticleListField;
import app.article.ArticleTextEditor;
import app.article.BlockBinding;
import app.article.BlockListener;
import app.article.BlockUpdate;
import app.article.RichTextFormatter;
import app.article.SpannableCallback;
import app.ai3.AiClient;
import app.audio.AudioTrackReleaser;
import app.audio.PlaybackListener;
import app.audio.ReorderTask;
import app.bundle.BundleException;
import app.chat.ChatMessage2;
import app.codec.AudioTrackListener;
import app.codec.Codec;
import app.collect.ItemList;
import app.collect.ItemListBuilder;
import app.collect.RegularItemList;
import app.dialog.DeleteDialogBuilder;
import app.dispatch.LoadEventForwarder;
import app.dispatch.PlaybackEvent;
import app.dispatch.PlayerController;
import app.dispatch.ServiceBinder;
import app.emoji.FontLoader;
import app.feed.FeedEvent;
import app.feed.ItemTarget;
import app.image.OcrImage;
import app.items.PopupItem;
import app.media.EventDispatcher;
import app.media.MediaSourceEventListener;
import app.ocr.OcrResult;
import app.ocr.OcrUtils;
import app.ocr.ResultCallback;
import app.ocr.ResultDispatch;
import app.player.MediaEventInfo;
import app.player.PlaybackEngine;
import app.player.TimelinePeriod;
import app.playback.EventContext;
import app.playback.ListenerEvent;
import app.playback.PlaybackService;
import app.popup.PopupHost;
import app.post.PostDraft;
import app.profile.ActionOwner;
import app.profile.CommandArgs;
import app.profile.ItemCallbacks;
import app.profile.ItemRequest;
import app.profile.Preconditions;
import app.profile.ProfileFragment;
import app.profile.ProfileState;
import app.profile.StateChange;
import app.proxy2.FontConfigFactory;
import app.proxy2.ImageUpload;
import app.proxy2.TextScore;
import app.scan.ScanObject;
import app.source.PeriodKey;
import app.state.StateReducer;
import app.strip.StripItemView;
import app.transcription.TranscriptionCallback;
import app.webproxy.KeyCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.SpannableString;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.car.app.IOnDoneCallback;
import androidx.emoji2.text.m_2;
import androidx.emoji2.text.q_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

import com.google.android.gms.internal.play_billing.s0_2;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.j_2;
import com.google.mlkit.vision.text.internal.zzn;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.d2_2;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.tgnet.tl.TL_iv;
import org.telegram.ui.Cells.k9_2;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.z80;

// Runs one of several deferred tasks; kind selects the task and the payloads hold its arguments.
public final class TaskDispatcher implements Runnable {
    /**
     * The payload fields have no fixed meaning of their own; each kind reads them as different
     * types, so a payload passed under the wrong kind fails with a ClassCastException in run().
     */
    public final Object payload1;
    public final Object payload2;
    public final Object payload3;
    /**
     * Selects the branch in run(); values 0 to 28 have their own cases, and any other value falls
     * to the default media load-error branch.
     */
    public final int kind;

    /**
     * The argument order is payload2, payload1, payload3, kind, not field order; for example new
     * TaskDispatcher(controller, bytes, context, 1) stores the controller in payload2 and the
     * bytes in payload1, which is what case 1 expects.
     */
    public TaskDispatcher(Object payload2, Object payload1, Object payload3, int kind) {
        this.kind = kind;
        this.payload2 = payload2;
        this.payload1 = payload1;
        this.payload3 = payload3;
    }

    /**
     * Builds the OCR job: the image file, the callback that receives the result or error, and an
     * optional cache key; kind is fixed at 22 so run() goes to recognizeText().
     */
    public TaskDispatcher(File payload1, ResultCallback payload2, String payload3) {
        this.kind = 22;
        this.payload1 = payload1;
        this.payload2 = payload2;
        this.payload3 = payload3;
    }

    @Override
    public final void run() {
        // Stays 0 for the whole method and is passed as the selector to LinkDeleteDelegate in case
        // 5 and to the success dispatcher in case 11.
        int index = 0;
        switch (this.kind) {
            // Reads the whole recording into memory, deletes the file, then posts kind 1 to the UI
            // thread with the bytes; a read failure is only logged and leaves bytes null, which
            // case 1 turns into a transcription error.
            case 0: {
                VoiceRecordController voiceRecordController = (VoiceRecordController) this.payload2;
                File file = (File) this.payload1;
                Context context = (Context) this.payload3;
                byte[] bytes = null;
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Copies in 16 KiB chunks; the loop ends once read returns 0 or -1.
                    byte[] buffer = new byte[16 * 1024];
                    int length;
                    while ((length = fileInputStream.read(buffer)) > 0) {
                        stream.write(buffer, 0, length);
                    }
                    bytes = stream.toByteArray();
                } catch (Throwable e) {
                    FileLog.e(e);
                }
                // The file is deleted whether or not reading succeeded, and a failure to delete is
                // ignored so the UI step is always posted.
                try {
                    file.delete();
                } catch (Throwable ignore) {
                }
                AndroidUtilities.runOnUIThread(new TaskDispatcher(voiceRecordController, bytes, context, 1));
                return;
            }
            // Runs on the UI thread after case 0; it drops the result when the controller no
            // longer wants notifications or transcription was stopped in the meantime.
            case 1: {
                VoiceRecordController voiceRecordController = (VoiceRecordController) this.payload2;
                byte[] audio = (byte[]) this.payload1;
                Context context = (Context) this.payload3;
                if (voiceRecordController.ignoreNotifications || !voiceRecordController.isTranscribing) {
                    return;
                }
                if (audio == null || audio.length == 0 || context == null) {
                    voiceRecordController.showTranscriptionError(null);
                    return;
                }
                // The pending request is stored on the controller so its other code can reach the
                // in-flight transcription; the audio is sent with the "audio/ogg" type.
                voiceRecordController.pendingRequest = AiClient.getInstance().transcribeAudio(context, audio, "audio/ogg", null, new TranscriptionCallback(voiceRecordController, 1));
                return;
            }
            // Handles a save response: an error resets the done button and shows the error, a
            // TL_boolFalse reply resets it and shows a generic error, and any other reply closes
            // the fragment.
            case 2: {
                SettingsEditFragment settingsFragment = (SettingsEditFragment) this.payload2;
                TLRPC.TL_error error = (TLRPC.TL_error) this.payload1;
                TLObject response = (TLObject) this.payload3;
                if (error != null) {
                    settingsFragment.doneButton.setProgress(0.0f);
                    BulletinFactory.e0(error);
                    return;
                } else if (response instanceof TLRPC.TL_boolFalse) {
                    settingsFragment.doneButton.setProgress(0.0f);
                    BulletinFactory popup = BulletinFactory.b0(settingsFragment);
                    d2_2.q(R.string.UnknownError, popup, null);
                    return;
                } else {
                    settingsFragment.finishFragment();
                    return;
                }
            }
            case 3: {
                UserInfoEditFragment userFragment = (UserInfoEditFragment) this.payload2;
                TLRPC.TL_error error2 = (TLRPC.TL_error) this.payload1;
                TLObject response2 = (TLObject) this.payload3;
                if (error2 != null) {
                    userFragment.doneButton.setProgress(0.0f);
                    BulletinFactory.e0(error2);
                    return;
                } else if (response2 instanceof TLRPC.TL_boolFalse) {
                    userFragment.doneButton.setProgress(0.0f);
                    BulletinFactory popup2 = BulletinFactory.b0(userFragment);
                    d2_2.q(R.string.UnknownError, popup2, null);
                    return;
                } else {
                    // After a successful save the current user's full info is reloaded only when
                    // savedInfo is set, and the fragment closes either way.
                    if (userFragment.savedInfo != null) {
                        userFragment.getMessagesController().loadFullUser(userFragment.getUserConfig().getCurrentUser(), 0, true);
                    }
                    userFragment.finishFragment();
                    return;
                }
            }
            // Runs after the server answered a business link deletion; only TL_boolTrue counts as
            // success.
            case 4: {
                BusinessLinksController callback = (BusinessLinksController) this.payload2;
                TLObject response = (TLObject) this.payload1;
                TL_account.TL_businessChatLink link = (TL_account.TL_businessChatLink) this.payload3;
                ArrayList<TL_account.TL_businessChatLink> links = callback.links;
                if (response instanceof TLRPC.TL_boolTrue) {
                    // The update notification is posted only when the link was actually still in
                    // the list, so a duplicate reply does not post twice, but onLinksChanged runs
                    // for every TL_boolTrue.
                    if (links.contains(link)) {
                        links.remove(link);
                        NotificationCenter.getInstance(callback.currentAccount).postNotificationName(NotificationCenter.businessLinksUpdated);
                    }
                    callback.onLinksChanged();
                } else {
                    FileLog.e(new RuntimeException("Unexpected response from server!"));
                }
                return;
            }
            // Sends the delete request for the link's slug; the reply comes back through
            // LinkDeleteDelegate, which gets the callback and link for the follow-up handled by
            // case 4.
            case 5: {
                BusinessLinksController callback = (BusinessLinksController) this.payload2;
                String slug = (String) this.payload1;
                TL_account.TL_businessChatLink link = (TL_account.TL_businessChatLink) this.payload3;
                TL_account.deleteBusinessChatLink request = new TL_account.deleteBusinessChatLink();
                request.slug = slug;
                ConnectionsManager.getInstance(callback.currentAccount).sendRequest(request, new LinkDeleteDelegate(index, callback, link));
                return;
            }
            case 6:
                ConnectedBotFragment.applyRecipients(
                        (ConnectedBotFragment) this.payload2, (TL_account.TL_connectedBot) this.payload1, (TL_account.TL_businessBotRecipients) this.payload3);
                return;
            // Same save-response handling as case 2: progress is reset on an error or
            // TL_boolFalse, and only other replies close the fragment.
            case 7: {
                OptionsEditFragment optionsFragment = (OptionsEditFragment) this.payload2;
                TLRPC.TL_error error3 = (TLRPC.TL_error) this.payload1;
                TLObject response3 = (TLObject) this.payload3;
                if (error3 != null) {
                    optionsFragment.doneButton.setProgress(0.0f);
                    BulletinFactory.e0(error3);
                    return;
                } else if (response3 instanceof TLRPC.TL_boolFalse) {
                    optionsFragment.doneButton.setProgress(0.0f);
                    BulletinFactory popup3 = BulletinFactory.b0(optionsFragment);
                    d2_2.q(R.string.UnknownError, popup3, null);
                    return;
                } else {
                    optionsFragment.finishFragment();
                    return;
                }
            }
            case 8:
                SettingsSaveFragment.onSaveResponse(
                        (SettingsSaveFragment) this.payload2, (TLRPC.TL_error) this.payload1, (TLObject) this.payload3);
                return;
            // A TL_help_timezonesList reply replaces the loader's list in place and is also stored
            // in preferences under "timezones" as a hex string of its serialized bytes, so it can
            // be restored later.
            case 9: {
                AccountDataLoader loader = (AccountDataLoader) this.payload2;
                TLObject response = (TLObject) this.payload1;
                SharedPreferences prefs = (SharedPreferences) this.payload3;
                ArrayList<TLRPC.TL_timezone> timezones = loader.timezones;
                if (response instanceof TLRPC.TL_help_timezonesList) {
                    timezones.clear();
                    timezones.addAll(((TLRPC.TL_help_timezonesList) response).timezones);
                    SerializedData data = new SerializedData(response.getObjectSize());
                    response.serializeToStream(data);
                    prefs.edit().putString("timezones", Utilities.bytesToHex(data.toByteArray())).apply();
                    NotificationCenter.getInstance(loader.currentAccount).postNotificationName(NotificationCenter.timezonesUpdated);
                }
                // Both flags are updated for any reply type, so a failed or unexpected response
                // still ends the loading state and counts as loaded.
                loader.loaded = true;
                loader.loading = false;
                return;
            }
            // Runs a car-app call only when a lifecycle is present and has reached CREATED;
            // otherwise it logs a warning and skips the call.
            case 10: {
                o_2 lifecycle = (o_2) this.payload2;
                androidx.car.app.utils.b_2 call = (androidx.car.app.utils.b_2) this.payload1;
                String name = (String) this.payload3;
                try {
                    if (lifecycle == null || ((v_2) lifecycle).c.compareTo(n_2.CREATED) < 0) {
                        Log.w("CarApp.Dispatch", "Lifecycle is not at least created when dispatching "
                                + call);
                        return;
                    }
                    call.a();
                    return;
                } catch (BundleException e) {
                    Log.e("CarApp.Dispatch", "Serialization failure in ".concat(name), e);
                    return;
                }
            }
            // Runs a car-app call and reports its result to the done callback; the success report
            // is posted under the call name with " onSuccess" appended.
            case 11: {
                IOnDoneCallback iOnDoneCallback = (IOnDoneCallback) this.payload2;
                String name2 = (String) this.payload1;
                androidx.car.app.utils.b_2 call2 = (androidx.car.app.utils.b_2) this.payload3;
                try {
                    Object result = call2.a();
                    androidx.car.app.utils.h_2.d(name2.concat(" onSuccess"),
                            new androidx.car.app.utils.a_2(iOnDoneCallback, result, name2, index));
                    return;
                } catch (RuntimeException e) {
                    androidx.car.app.utils.h_2.f(iOnDoneCallback, name2, e);
                    throw new RuntimeException((Throwable) e);
                } catch (BundleException e) {
                    androidx.car.app.utils.h_2.f(iOnDoneCallback, name2, e);
                    return;
                }
            }
            // Sets up emoji font loading on the given executor; every failure, including a missing
            // font provider, reaches the catch, which reports to the callback and shuts the
            // executor down.
            case 12: {
                FontLoader fontLoader = (FontLoader) this.payload2;
                ImageUpload loaderCallback = (ImageUpload) this.payload1;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.payload3;
                try {
                    androidx.emoji2.text.g config = FontConfigFactory.create(fontLoader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    q_2 metadataLoader = (q_2) (androidx.emoji2.text.k_2) config.b;
                    // The executor is set under the metadata loader's lock before loading starts,
                    // so the load sees it.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    ((androidx.emoji2.text.k_2) config.b).a(
                            new m_2(loaderCallback, executor));
                    return;
                } catch (Throwable e) {
                    loaderCallback.onLoadFailed(e);
                    executor.shutdown();
                    return;
                }
            }
            // Runs when a popup is dismissed; the active popup is cleared only if it is still the
            // one that closed, so a newer popup is left alone.
            case 13: {
                ArticleEditorView editor = (ArticleEditorView) this.payload2;
                z80 popup = (z80) this.payload1;
                ArticleTextEditor articleTextEditor = (ArticleTextEditor) this.payload3;
                if (editor.activePopup == popup) {
                    editor.activePopup = null;
                    // The popup is reopened only while editing continues in the same text editor
                    // and it still has items.
                    if (editor.isEditing && editor.currentEditor == articleTextEditor && !articleTextEditor.items.isEmpty()) {
                        editor.reopenPopup();
                    }
                }
                return;
            }
            // Refreshes the text of every block in the cell, then passes the two blocks' positions
            // ordered low to high; for example positions 5 and 2 become (2, 5).
            case 14: {
                ArticleEditorView editor = (ArticleEditorView) this.payload2;
                ArticleBlockState block1 = (ArticleBlockState) this.payload1;
                ArticleBlockState block2 = (ArticleBlockState) this.payload3;
                ArrayList<ArticleBlockState> blockStates = editor.blocks;
                k9_2 blockCell = editor.blockCell;
                // Nothing happens unless the cell exists and both blocks are still in the editor's
                // list, since indexOf returns -1 for a removed block.
                if (blockCell != null && block1 != null && block2 != null) {
                    int position1 = blockStates.indexOf(block1);
                    int position2 = blockStates.indexOf(block2);
                    if (position1 >= 0 && position2 >= 0) {
                        for (int i = 0; i < blockStates.size(); i++) {
                            ArticleBlockState articleBlockState = blockStates.get(i);
                            long richTextId = articleBlockState.richTextId;
                            // A non-zero richTextId means the block's text comes from the editor's
                            // rich text map; zero means its plain text is converted instead.
                            if (richTextId != 0) {
                                blockCell.X(i,
                                        RichTextFormatter.format((TL_iv.RichText) editor.richTexts.get(richTextId)));
                            } else {
                                blockCell.X(i, ArticleFormatting.toText(
                                        articleBlockState.text));
                            }
                        }
                        blockCell.i0(Math.min(position1, position2),
                                Math.max(position1, position2));
                    }
                }
                return;
            }
            case 15:
                ((ArticleEditorView) this.payload2).updateBlockText((ArticleBlockState) this.payload1, (String) this.payload3);
                return;
            // Forwards the update's page block, range and flags to the owner's block listener;
            // without a listener the update is dropped.
            case 16: {
                BlockBinding binding = (BlockBinding) this.payload2;
                ArticleBlockState block3 = (ArticleBlockState) this.payload1;
                BlockUpdate update = (BlockUpdate) this.payload3;
                BlockListener listener = binding.owner.blockListener;
                if (listener != null) {
                    TL_iv.PageBlock pageBlock = update.pageBlock;
                    int start = update.start;
                    int end = update.end;
                    boolean highlight = update.highlight;
                    boolean animated = update.animated;
                    ((ArticleListField) listener).onBlockChanged(block3, pageBlock, start, end, highlight, animated);
                }
                return;
            }
            // Shows a batch of hidden views and the popup items that were still pending for them,
            // then drops those views from the hidden set.
            case 17: {
                PopupHost popupHost = (PopupHost) this.payload2;
                ArrayList<View> views = (ArrayList<View>) this.payload1;
                ArrayList<PopupItem> items = (ArrayList<PopupItem>) this.payload3;
                popupHost.getClass();
                int i = 0;
                while (i < views.size()) {
                    View view = views.get(i);
                    view.setVisibility(View.VISIBLE);
                    i++;
                }
                // removeAll returns true only if at least one item was still pending. The layout
                // is then updated once, after the items that were still pending are shown.
                ArrayList<PopupItem> stillPending = new ArrayList<>(items);
                // The still-pending subset must be taken before removeAll, because afterwards
                // pendingItems no longer holds those items.
                stillPending.retainAll(popupHost.pendingItems);
                if (popupHost.pendingItems.removeAll(items)) {
                    int itemIndex;
                    for (itemIndex = 0; itemIndex < stillPending.size(); itemIndex++) {
                        popupHost.showItem(stillPending.get(itemIndex));
                    }
                    popupHost.updateLayout();
                }
                popupHost.hiddenViews.removeAll(views);
                return;
            }
            // Single-item form of case 17: the view is always made visible, but the item is shown
            // and the layout updated only if it was still pending.
            case 18: {
                PopupHost popupHost = (PopupHost) this.payload2;
                View view = (View) this.payload1;
                PopupItem item = (PopupItem) this.payload3;
                popupHost.getClass();
                view.setVisibility(View.VISIBLE);
                if (popupHost.pendingItems.remove(item)) {
                    popupHost.showItem(item);
                    popupHost.updateLayout();
                }
                popupHost.hiddenViews.remove(view);
                return;
            }
            // Rebuilds the playback queue tracker from a new item list and refreshes it against
            // the engine's current timeline.
            case 19: {
                PlayerController controller = (PlayerController) this.payload2;
                ItemListBuilder builder = (ItemListBuilder) this.payload1;
                PeriodKey periodKey = (PeriodKey) this.payload3;
                PlaybackService playbackService = controller.playbackService;
                RegularItemList items = builder.build();
                j_2 queueTracker = playbackService.queueTracker;
                PlaybackEngine engine = playbackService.engine;
                // The getClass() calls throw NullPointerException early when the engine, tracker
                // or key is null.
                engine.getClass();
                queueTracker.getClass();
                queueTracker.b = ItemList.copyOf(items);
                // The first item and the given key are stored only for a non-empty list, so an
                // empty list leaves the earlier values in place.
                if (!items.isEmpty()) {
                    queueTracker.e = (PeriodKey) items.get(0);
                    periodKey.getClass();
                    queueTracker.f = periodKey;
                }
                // This value is computed only once, when it is still null, from the engine, the
                // list and the stored first item.
                if ((PeriodKey) queueTracker.d == null) {
                    queueTracker.d = j_2.i(engine, (ItemList) queueTracker.b,
                            (PeriodKey) queueTracker.e, (TimelinePeriod) queueTracker.a);
                }
                queueTracker.v(engine.currentTimeline());
                return;
            }
            // The pair carries an Integer and a period key; both are passed with the scanned
            // object to the owner's listener as a completed load.
            case 20: {
                LoadEventForwarder forwarder = (LoadEventForwarder) this.payload2;
                Pair pair = (Pair) this.payload1;
                ScanObject scanObject = (ScanObject) this.payload3;
                forwarder.owner.listener.onLoadCompleted((Integer) pair.first, (PeriodKey) pair.second, scanObject);
                return;
            }
            // Same pair unpacking as case 21's counterpart, but reports a failed load with the
            // exception.
            case 21: {
                LoadEventForwarder forwarder = (LoadEventForwarder) this.payload2;
                Pair pair = (Pair) this.payload1;
                Exception loadError = (Exception) this.payload3;
                forwarder.owner.listener.onLoadFailed((Integer) pair.first, (PeriodKey) pair.second, loadError);
                return;
            }
            case 22:
                recognizeText();
                return;
            // Applies spans over the whole string using the dialog builder's span data, then hands
            // the same string to the callback.
            case 23: {
                SpannableString spannable = (SpannableString) this.payload2;
                DeleteDialogBuilder deleteDialogBuilder = (DeleteDialogBuilder) this.payload1;
                SpannableCallback callback = (SpannableCallback) this.payload3;
                StripItemView.applySpans(spannable, spannable.length(), (s0_2) deleteDialogBuilder.spanData);
                callback.run(spannable);
                return;
            }
            // Builds a fresh event context from the playback service and sends the media event
            // info and playback event wrapped in a ListenerEvent with event code 1009.
            case 24: {
                FeedEvent feedEvent = (FeedEvent) this.payload2;
                MediaEventInfo eventInfo = (MediaEventInfo) this.payload1;
                PlaybackEvent event = (PlaybackEvent) this.payload3;
                PlaybackListener listener = (PlaybackListener) feedEvent.listener;
                String tag = Codec.TAG;
                ServiceBinder binder = (ServiceBinder) listener;
                PlaybackService playbackService = binder.owner.playbackService;
                EventContext eventContext = playbackService.createEventContext();
                playbackService.sendEvent(eventContext, 1009, new ListenerEvent(
                        eventContext, eventInfo, event, 24));
                return;
            }
            case 25:
                releaseAudioTrack();
                return;
            // If the profile fragment can handle the request, it gets the key event; otherwise the
            // request's target is dispatched as a task through the item callbacks.
            case 26: {
                ActionOwner actionOwner = (ActionOwner) this.payload2;
                ItemRequest itemRequest = (ItemRequest) this.payload1;
                KeyEvent event = (KeyEvent) this.payload3;
                ProfileFragment profileFragment = actionOwner.fragment;
                if (profileFragment.canHandle(itemRequest)) {
                    profileFragment.handleKeyEvent(event, false, false);
                } else {
                    ItemCallbacks itemCallbacks = profileFragment.itemCallbacks;
                    ItemTarget target = itemRequest.target;
                    target.getClass();
                    itemCallbacks.getClass();
                    itemCallbacks.dispatchTask(1,
                            new Preconditions(itemCallbacks, 9), target, true);
                }
                // The pending event is cleared on both paths, so the same key event is not handled
                // twice.
                actionOwner.pendingEvent = null;
                return;
            }
            // The state change is applied only while the fragment has not been released.
            case 27: {
                ProfileFragment profileFragment = (ProfileFragment) this.payload2;
                CommandArgs commandArgs = (CommandArgs) this.payload1;
                StateChange change = (StateChange) this.payload3;
                if (!profileFragment.isReleased()) {
                    ProfileState state = profileFragment.state;
                    commandArgs.getClass();
                    StateReducer.apply(state, change);
                }
                return;
            }
            case 28:
                retryBridgeInstall();
                return;
            // Any kind not listed above lands here and forwards a load error with the dispatcher's
            // window index and media period id.
            default: {
                EventDispatcher eventDispatcher = (EventDispatcher) this.payload2;
                Object obj = this.payload1;
                Exception exception = (Exception) this.payload3;
                ((MediaSourceEventListener) obj).onLoadError(eventDispatcher.windowIndex,
                        eventDispatcher.mediaPeriodId, exception);
                return;
            }
        }
    }

    /**
     * Performs blocking OCR on an image file and delivers the result or an error string through
     * the callback.
     */
    private final void recognizeText() {
        Object file = this.payload1;
        Object callback = this.payload2;
        Object cacheKey = this.payload3;
        // A file that cannot be decoded is reported as "no_image" without running any recognizer.
        Bitmap bitmap = OcrUtils.decodeBitmap((File) file);
        if (bitmap == null) {
            OcrUtils.postError((ResultCallback) callback, "no_image");
            return;
        }
        try {
            OcrImage inputImage = OcrImage.fromBitmap(bitmap, 0);
            // Tasks.await blocks until recognition finishes and must not run on the main thread,
            // so this job has to be run off the UI thread.
            PostDraft postDraft = (PostDraft) Tasks.await(((zzn) OcrUtils.getRecognizer('z')).g(inputImage));
            // Try further recognizers when the score calls for it and keep the better result.
            if (TextScore.countChar('k', postDraft.title) > 0) {
                PostDraft candidate = (PostDraft) Tasks.await(((zzn) OcrUtils.getRecognizer('j')).g(inputImage));
                // A later recognizer wins only with a strictly higher score; on a tie the earlier
                // result is kept.
                if (TextScore.score(candidate.title) > TextScore.score(postDraft.title)) {
                    postDraft = candidate;
                }
            }
            if (TextScore.countChar('h', postDraft.title) > 0) {
                PostDraft candidate = (PostDraft) Tasks.await(((zzn) OcrUtils.getRecognizer('k')).g(inputImage));
                if (TextScore.score(candidate.title) > TextScore.score(postDraft.title)) {
                    postDraft = candidate;
                }
            }
            // The result is built with the bitmap's width and height.
            OcrResult result = OcrUtils.buildResult(postDraft, bitmap.getWidth(), bitmap.getHeight());
            // The result is cached only when a key was given, under the cache's lock because other
            // threads use the same map.
            if (cacheKey != null) {
                synchronized (OcrUtils.cache) {
                    OcrUtils.cache.put((String) cacheKey, result);
                }
            }
            // The success callback runs on the UI thread; errors are reported through
            // OcrUtils.postError.
            AndroidUtilities.runOnUIThread(new ResultDispatch((ResultCallback) callback, result, 1));
        } catch (Throwable e) {
            // Any failure during recognition, including an interrupted wait, is logged and
            // reported as "ocr_failed".
            FileLog.e(e);
            OcrUtils.postError((ResultCallback) callback, "ocr_failed");
        }
    }

    /**
     * Flushes and releases an audio track, then notifies the listener and updates the shared count
     * of pending releases; payload2 holds the track, payload1 the handler and payload3 the
     * listener.
     */
    private final void releaseAudioTrack() {
        Object looper = this.payload2;
        Object thread = this.payload1;
        Object runnable = this.payload3;
        try {
            ((AudioTrack) looper).flush();
            ((AudioTrack) looper).release();
        } finally {
            // The finally block runs even when flush or release throws, so the count is always
            // decremented; the listener is posted only if the handler's thread is still alive.
            if (((Handler) thread).getLooper().getThread().isAlive()) {
                ((Handler) thread).post(new ReorderTask((AudioTrackListener) runnable, 0));
            }
            // With two releases pending, the first leaves the count at 1 and the second brings it
            // to 0, which shuts the executor down and clears the shared field.
            synchronized (AudioTrackReleaser.lock) {
                AudioTrackReleaser.pendingReleases = AudioTrackReleaser.pendingReleases - 1;
                if (AudioTrackReleaser.pendingReleases == 0) {
                    ExecutorService executor = AudioTrackReleaser.executor;
                    executor.getClass();
                    executor.shutdown();
                    AudioTrackReleaser.executor = null;
                }
            }
        }
    }

    /**
     * Handles a bridge installation timeout in the web view; it retries installation once and
     * stops the transport on a second timeout.
     */
    private void retryBridgeInstall() {
        KeyCallback bridge = (KeyCallback) payload2;
        WebView webView = (WebView) payload1;
        ChatMessage2 experiment = (ChatMessage2) payload3;
        // The check runs under the bridge lock; if the bridge was destroyed, moved to another web
        // view or message, or was already installed, the timeout is stale and ignored.
        synchronized (bridge.lock) {
            if (bridge.destroyed
                    || bridge.webView != webView
                    || bridge.currentMessage != experiment
                    || bridge.bridgeInstalled) return;
        }
        // A second timeout after the single retry stops the transport instead of retrying again.
        if (bridge.retried) {
            FileLog.e("WEB proxy: Base64 bridge installation timed out again; transport stopped");
            bridge.stopTransport();
            return;
        }
        // The flag is set before installBridge is called, so the next timeout for this bridge
        // takes the stop path above.
        bridge.retried = true;
        FileLog.e("WEB proxy: Base64 bridge installation timed out; retrying once");
        bridge.installBridge();
    }
}
