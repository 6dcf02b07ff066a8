/*
 * A Runnable that carries a kind number and up to three arguments, and whose run method switches
 * on that kind to do one of many unrelated jobs. These jobs include delivering media events,
 * starting a recording preview and reporting its outputs, saving camera snapshots, completing
 * cache entries, scheduling events, handling AI requests, handling Telegram responses and
 * finishing UI transitions. The creator picks the kind and the argument order. Each branch casts
 * the three arguments to the types it expects, so a wrong pairing throws ClassCastException only
 * when the task runs. Only kind 9 reads scheduleCallback, which its own constructor sets.
 */
package app.media;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import app.ai3.AiApiException;
import app.ai3.AiClient;
import app.ai3.LuckgramAiError;
import app.ai3.AiResultCallback;
import app.ai3.CancelHandle;
import app.ai3.HttpTransport;
import app.ai3.NameValue;
import app.ai3.ThrowingTask;

import cache.CacheEntry;
import cache.EntryLoader;

import callbacks.ActionOwner;
import callbacks.ResultCallback;

import camera.CameraErrorTask;
import camera.CameraHost;
import camera.CameraLongTask;
import camera.SnapshotRequest;
import camera.SnapshotSource;
import camera.VideoRecorder;

import content.ContentItem;

import keywords.AddKeywordClickListener;

import links.LinkTouchController;

import recording.OutputInvalidation;
import recording.PreviewListener;
import recording.RecordingOutput;
import recording.RecordingSession;
import recording.RecordingState;

import ringtones.RingtoneUploader;

import org.json.JSONObject;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.messenger.Utilities;
import org.telegram.messenger.video.VideoAds;
import org.telegram.messenger.video.VideoPlayerHolderBase;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.EntryListView;
import org.telegram.ui.ActionBar.EntryOwner;
import org.telegram.ui.ActionBar.ListEntry;
import org.telegram.ui.ActionBar.WallpaperLoader;
import org.telegram.ui.Cells.TransactionCellDelegate;
import org.telegram.ui.Cells.WalletTransactionCell;
import org.telegram.ui.Components.LinkClickListener;
import org.telegram.ui.Components.PressedLink;
import org.telegram.ui.Components.SnapshotCache;
import org.telegram.ui.Components.SnapshotEntry;
import org.telegram.ui.Components.ToastBuilder;
import org.telegram.ui.Wallet.WalletSheets;
import org.telegram.ui.AccountFragment;

import util.MediaFiles;

import w1.l0;

/**
 * Each instance is built for one kind and does its work once per call to run, usually after being
 * posted to another thread or queue by its creator.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run: kinds 0 to 28 each have a case, and any other value falls to the
     * default branch that opens a wallet transaction.
     */
    public final int taskKind;
    /**
     * The meaning of the three arguments depends on taskKind; for example, for kind 0 they are the
     * EventDispatcher, the listener and the event data.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /** Told the outcome of a kind 9 scheduling: null on success, else the failure. */
    public ff.a_2 scheduleCallback;

    /**
     * General constructor: the arguments are stored in order and cast later in run, so their types
     * must match what the chosen kind's case expects.
     */
    public DispatchTask(Object firstArg, Object secondArg, Object thirdArg, int taskKind) {
        this.taskKind = taskKind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes the kind at 9 and stores the event in thirdArg, so run finds the scheduler, transport
     * context and event in the same slots as the other kinds.
     */
    public DispatchTask(l5.a_2 scheduler, g5.i_2 transportContext, ff.a_2 callback, g5.h_2 event) {
        this.taskKind = 9;
        this.firstArg = scheduler;
        this.secondArg = transportContext;
        this.thirdArg = event;
        this.scheduleCallback = callback;
    }

    /**
     * Runs on whatever thread the task was posted to; every branch returns straight after its
     * work, so only one case runs per call.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskKind) {
            // Kind 0 is built by EventDispatcher.dispatchEvent, once for each listener entry; the
            // window index and period id are read from the dispatcher when the task runs.
            case 0:
                EventDispatcher eventDispatcher = (EventDispatcher) this.firstArg;
                MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) this.secondArg;
                mediaSourceEventListener.onEventReceived(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, (ta.b_2) this.thirdArg);
                return;
            case 1:
                RecordingSession recordingSession = (RecordingSession) this.firstArg;
                RecordingOutput recordingOutput = (RecordingOutput) this.secondArg;
                byte[] previewData = (byte[]) this.thirdArg;
                File file = recordingOutput.file;
                // The preview is built only while the session is still PAUSING, so a session that
                // has changed state before this task runs is left untouched.
                if (recordingSession.state == RecordingState.PAUSING) {
                    recordingSession.previewData = previewData;
                    try {
                        // Any earlier preview player is released before a new one is built, so two
                        // players never hold the session's listener at once.
                        recordingSession.releasePreviewPlayer();
                        d2.o_2 builder = new d2.o_2(recordingSession.context);
                        recordingSession.previewPlayer = builder.a();
                        recordingSession.previewPlayer.T(recordingSession.playerListener);
                        recordingSession.previewPlayer.s(l0.b(Uri.fromFile(file)));
                        recordingSession.previewPlayer.a();
                        recordingSession.setState(RecordingState.PREVIEWING);
                        PreviewListener previewListener = recordingSession.previewListener;
                        long duration = recordingSession.getDuration();
                        long rangeStart = recordingSession.rangeStart;
                        long rangeEnd = recordingSession.rangeEnd;
                        byte[] storedData = recordingSession.previewData;
                        // The listener gets a clone of the stored bytes, so changes it makes
                        // cannot alter the session's previewData; a null array stays null.
                        previewListener.onPreviewReady(duration, rangeStart, rangeEnd, storedData == null ? null : storedData.clone());
                        return;
                    } catch (Throwable failure) {
                        // Errors that are not Exceptions are wrapped in a RuntimeException so that
                        // fail always receives an Exception.
                        if (!(failure instanceof Exception)) {
                            failure = new RuntimeException(failure);
                        }
                        recordingSession.fail((Exception) failure);
                        return;
                    }
                }
                return;
            case 2:
                // Kinds 2, 3 and 4 pass an output's id to the session's outputListener with, in
                // turn, the started file, the error or the invalidation.
                RecordingSession recordingSession2 = (RecordingSession) this.firstArg;
                RecordingOutput recordingOutput2 = (RecordingOutput) this.secondArg;
                recordingSession2.outputListener.onOutputStarted(recordingOutput2.id, (File) this.thirdArg);
                return;
            case 3:
                RecordingSession recordingSession3 = (RecordingSession) this.firstArg;
                RecordingOutput recordingOutput3 = (RecordingOutput) this.secondArg;
                recordingSession3.outputListener.onOutputError(recordingOutput3.id, (Exception) this.thirdArg);
                return;
            case 4:
                RecordingSession recordingSession4 = (RecordingSession) this.firstArg;
                RecordingOutput recordingOutput4 = (RecordingOutput) this.secondArg;
                recordingSession4.outputListener.onOutputInvalidated(recordingOutput4.id, (OutputInvalidation) this.thirdArg);
                return;
            case 5:
                VideoRecorder videoRecorder = (VideoRecorder) this.firstArg;
                HandlerThread handlerThread = (HandlerThread) this.secondArg;
                CountDownLatch countDownLatch = (CountDownLatch) this.thirdArg;
                videoRecorder.getClass();
                // The finally block quits the handler thread and counts down the latch even when
                // shutdown throws, so a thread waiting on the latch is still released.
                try {
                    videoRecorder.shutdown();
                    return;
                } finally {
                    handlerThread.quitSafely();
                    countDownLatch.countDown();
                }
            case 6:
                CameraHost cameraHost = (CameraHost) this.firstArg;
                SnapshotSource snapshotSource = (SnapshotSource) this.secondArg;
                File snapshotFile = (File) this.thirdArg;
                Handler handler = cameraHost.handler;
                // The snapshot is written on this task's thread, and the result or failure is
                // posted back through the host's handler so the host handles it there.
                try {
                    snapshotSource.saveTo(snapshotFile);
                    cameraHost.finishSnapshot();
                    // getDurationUs gives microseconds, and integer division turns them into
                    // milliseconds; for example, 2,500,000 µs becomes 2500 ms and 999 µs becomes
                    // 0.
                    long durationMs = MediaFiles.getDurationUs(snapshotFile) / 1000;
                    cameraHost.logger.log("preview snapshot completed: durationMs=" + durationMs + ", size=" + snapshotFile.length() + ", elapsedMs=" + CameraHost.elapsedMs(cameraHost.snapshotStartTime));
                    handler.post(new CameraLongTask(cameraHost, durationMs, 1));
                    return;
                } catch (Exception e) {
                    // Any Exception from saving, finishing or measuring skips the success post and
                    // posts an error task of kind 3 instead.
                    handler.post(new CameraErrorTask(cameraHost, e, 3));
                    return;
                }
            case 7:
                CameraHost cameraHost2 = (CameraHost) this.firstArg;
                SnapshotRequest snapshotRequest = (SnapshotRequest) this.secondArg;
                File cachedFile = (File) this.thirdArg;
                // The host's snapshotListener must be a SnapshotCache here, or the cast throws.
                SnapshotCache snapshotCache = (SnapshotCache) cameraHost2.snapshotListener;
                long requestId = snapshotRequest.id;
                // The released check and the put happen under the cache's monitor, so code
                // synchronized on the same cache cannot change released between them; once
                // released, the file is not recorded.
                synchronized (snapshotCache) {
                    if (!snapshotCache.released) {
                        snapshotCache.entries.put(requestId, new SnapshotEntry(cachedFile));
                    }
                }
                return;
            case 8:
                CacheEntry cacheEntry = (CacheEntry) this.firstArg;
                ContentItem contentItem = (ContentItem) this.secondArg;
                String cacheKey = (String) this.thirdArg;
                // The entry is marked as loaded even on failure: a null item sets failed to true
                // with a null value, and updatedAt uses elapsedRealtime, which wall-clock changes
                // do not affect.
                cacheEntry.loading = false;
                cacheEntry.value = contentItem;
                cacheEntry.failed = contentItem == null;
                cacheEntry.updatedAt = SystemClock.elapsedRealtime();
                // The waiters list is removed before it runs, so the waiters queued for this key
                // run once from here; they run after the entry is updated, so each one sees the
                // new value or failure.
                List<Runnable> waiters = EntryLoader.pendingCallbacks.remove(cacheKey);
                if (waiters != null) {
                    for (Runnable runnable : waiters) {
                        runnable.run();
                    }
                }
                return;
            case 9:
                l5.a_2 scheduler = (l5.a_2) this.firstArg;
                g5.i_2 transportContext = (g5.i_2) this.secondArg;
                String backendName = transportContext.a;
                g5.h_2 event = (g5.h_2) this.thirdArg;
                scheduler.getClass();
                Logger logger = l5.a_2.f;
                // Any exception from the backend lookup, the event conversion or the hand-off is
                // logged and passed to scheduleCallback in place of success.
                try {
                    h5.e_2 backend = scheduler.c.a(backendName);
                    // An unregistered backend name is logged and reported, and the event is dropped.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        scheduleCallback.a(new IllegalArgumentException(message));
                        return;
                    }
                    ((n5.g) scheduler.e).f(new androidx.car.app.utils.a_2(scheduler, transportContext, ((e5.b_2) backend).a(event), 10));
                    // Success is reported as soon as the work is handed to scheduler.e, before
                    // that work has run.
                    scheduleCallback.a(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.a(e);
                    return;
                }
            case 10:
                CancelHandle cancelHandle = (CancelHandle) this.firstArg;
                ThrowingTask throwingTask = (ThrowingTask) this.secondArg;
                Utilities.Callback callback = (Utilities.Callback) this.thirdArg;
                try {
                    // A handle already cancelled before the start throws an AiApiException that
                    // the first catch turns into a posted "cancelled" error, and the task never
                    // runs.
                    if (cancelHandle.cancelled) {
                        throw new AiApiException(new LuckgramAiError("cancelled", 0));
                    }
                    throwingTask.run();
                    return;
                } catch (AiApiException e) {
                    AiClient.postCallback(callback, e.error);
                    return;
                } catch (Exception e) {
                    // Other exceptions are mapped to a code: "cancelled" if the handle was
                    // cancelled while running, otherwise "network_error" for any IOException (such
                    // as a socket timeout), otherwise "upstream_unavailable".
                    AiClient.postCallback(callback, new LuckgramAiError(cancelHandle.cancelled ? "cancelled" : e instanceof IOException ? "network_error" : "upstream_unavailable", 0));
                    return;
                }
            case 11:
                CancelHandle cancelHandle2 = (CancelHandle) this.firstArg;
                AiResultCallback aiResultCallback = (AiResultCallback) this.secondArg;
                NameValue nameValue = (NameValue) this.thirdArg;
                // Kinds 11 and 13 check the handle when the result is delivered, so a request
                // cancelled after its reply arrived still delivers nothing.
                if (cancelHandle2.cancelled) {
                    return;
                }
                aiResultCallback.onResult(nameValue);
                return;
            case 12:
                AiClient aiClient = (AiClient) this.firstArg;
                String token = (String) this.secondArg;
                HttpTransport httpTransport = (HttpTransport) this.thirdArg;
                LinkedHashMap headers = new LinkedHashMap();
                // concat throws when token is null, and because this is outside the try, that
                // exception leaves run instead of being logged.
                headers.put("Authorization", "Bearer ".concat(token));
                headers.put("Accept", "application/json");
                try {
                    // The response is closed at once and its body never read; failures are only
                    // logged, so the caller gets no result either way.
                    aiClient.sendLogged(httpTransport, null, "DELETE", "/v1/nearby/me", headers, null).close();
                    return;
                } catch (Exception e) {
                    FileLog.e(e);
                    return;
                }
            case 13:
                CancelHandle cancelHandle3 = (CancelHandle) this.firstArg;
                AiResultCallback aiResultCallback2 = (AiResultCallback) this.secondArg;
                JSONObject json = (JSONObject) this.thirdArg;
                if (cancelHandle3.cancelled) {
                    return;
                }
                aiResultCallback2.onResult(json);
                return;
            case 14:
                ((ResultCallback) this.firstArg).run(new Pair((HashMap) this.secondArg, (ArrayList) this.thirdArg));
                return;
            case 15:
                TLObject response = (TLObject) this.firstArg;
                MessagesController messagesController = (MessagesController) this.secondArg;
                ResultCallback resultCallback = (ResultCallback) this.thirdArg;
                // Only a channel participants response produces a callback; any other response,
                // including null, leaves resultCallback uncalled.
                if (response instanceof TLRPC.TL_channels_channelParticipants) {
                    TLRPC.channels_ChannelParticipants participants = (TLRPC.TL_channels_channelParticipants) response;
                    // Users and chats from the response are stored first, so the getUser lookup
                    // below can find the participants' users.
                    messagesController.putUsers(participants.users, false);
                    messagesController.putChats(participants.chats, false);
                    // The current user is taken from the selected account's config, not from the
                    // messagesController passed in.
                    long clientUserId = UserConfig.getInstance(UserConfig.selectedAccount).getClientUserId();
                    ArrayList inputPeers = new ArrayList();
                    for (int i = 0; i < participants.participants.size(); i++) {
                        TLRPC.ChannelParticipant channelParticipant = participants.participants.get(i);
                        TLRPC.Peer peer = channelParticipant.peer;
                        if (peer != null) {
                            long peerId = MessageObject.getPeerId(peer);
                            // A participant is kept only if it has a peer, is not the current
                            // user, is a known user, is not deleted and is not a bot; for example,
                            // of the current user, a bot and one live user, only the live user's
                            // input peer is added.
                            if (peerId != clientUserId) {
                                TLRPC.User user = messagesController.getUser(Long.valueOf(peer.user_id));
                                if (user != null && !UserObject.isDeleted(user) && !user.bot) {
                                    inputPeers.add(messagesController.getInputPeer(peer));
                                }
                            }
                        }
                    }
                    resultCallback.run(inputPeers);
                    return;
                }
                return;
            case 16:
                TLRPC.TL_error error = (TLRPC.TL_error) this.firstArg;
                Utilities.Callback errorCallback = (Utilities.Callback) this.secondArg;
                Utilities.Callback successCallback = (Utilities.Callback) this.thirdArg;
                // A non-null error goes only to errorCallback; otherwise successCallback runs with
                // null, because this kind carries no response object.
                if (error != null) {
                    errorCallback.run(error);
                    return;
                } else {
                    successCallback.run(null);
                    return;
                }
            case 17:
                ((AddKeywordClickListener) this.firstArg).run(new Pair((HashMap) this.secondArg, (ArrayList) this.thirdArg));
                return;
            case 18:
                RingtoneUploader ringtoneUploader = (RingtoneUploader) this.firstArg;
                TLObject uploadResponse = (TLObject) this.secondArg;
                TLRPC.TL_error uploadError = (TLRPC.TL_error) this.thirdArg;
                String path = ringtoneUploader.path;
                int account = ringtoneUploader.account;
                // A non-null response is taken to be the uploaded Document and reported with
                // false; otherwise the upload is reported with a null document and true.
                if (uploadResponse != null) {
                    TLRPC.Document document = (TLRPC.Document) uploadResponse;
                    MediaDataController.getInstance(account).onRingtoneUploaded(path, document, false);
                } else {
                    ringtoneUploader.cleanup();
                    MediaDataController.getInstance(account).onRingtoneUploaded(path, null, true);
                    // The error notice is deferred with doOnIdle and is scheduled only when an
                    // error object exists; a null response with no error is reported but shows
                    // nothing.
                    if (uploadError != null) {
                        NotificationCenter.getInstance(account).doOnIdle(new ActionOwner(8, ringtoneUploader, uploadError));
                    }
                }
                // cleanup runs at the end on both paths; on the failure path it also ran before
                // the failure was reported.
                ringtoneUploader.cleanup();
                return;
            case 19:
                LinkTouchController linkTouchController = (LinkTouchController) this.firstArg;
                PressedLink pressedLink = (PressedLink) this.secondArg;
                ClickableSpan clickableSpan = (ClickableSpan) this.thirdArg;
                LinkClickListener linkClickListener = linkTouchController.linkListener;
                // The click fires only if a listener is set and the press this task was made for
                // is still the controller's current press; a newer or cleared press turns the task
                // into a no-op.
                if (linkClickListener == null || linkTouchController.pressedLink != pressedLink) {
                    return;
                }
                linkClickListener.onLinkClick(clickableSpan);
                // The press and its highlight are cleared only after the click, so the listener
                // runs while the link still shows as pressed.
                linkTouchController.pressedLink = null;
                linkTouchController.highlight.reset(true);
                return;
            case 20:
                VideoAds.showSponsoredMessage((VideoAds) this.firstArg, (ToastBuilder) this.secondArg, (TLRPC.TL_sponsoredMessage) this.thirdArg);
                return;
            case 21:
                VideoAds.showAdsResult((VideoAds) this.firstArg, (ToastBuilder) this.secondArg, (boolean[]) this.thirdArg);
                return;
            case 22:
                VideoPlayerHolderBase.loadDocument((VideoPlayerHolderBase) this.firstArg, (TLRPC.Document) this.secondArg, (Runnable) this.thirdArg);
                return;
            case 23:
                // Kinds 23 and 24 hand a response or updates, together with the error, to a
                // two-argument callback through ConnectionsManager.
                ConnectionsManager.deliverResponse((Utilities.Callback2) this.firstArg, (TLObject) this.secondArg, (TLRPC.TL_error) this.thirdArg);
                return;
            case 24:
                ConnectionsManager.deliverUpdates((Utilities.Callback2) this.firstArg, (TLRPC.Updates) this.secondArg, (TLRPC.TL_error) this.thirdArg);
                return;
            case 25:
                ActionBarLayout actionBarLayout = (ActionBarLayout) this.firstArg;
                BaseFragment actionBarFragment = (BaseFragment) this.secondArg;
                BaseFragment actionBarFragment2 = (BaseFragment) this.thirdArg;
                // Ends a fragment-closing transition: the overlay view is detached from its parent
                // if it has one, and the container's scale or translation is reset.
                View view = actionBarLayout.overlayView;
                if (view != null) {
                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    if (viewGroup != null) {
                        viewGroup.removeView(actionBarLayout.overlayView);
                    }
                }
                // A preview, whether shown or still animating, was shown by scaling the container,
                // so its scale and preview flags are reset; otherwise only the horizontal slide
                // offset is cleared.
                if (actionBarLayout.previewMode || actionBarLayout.previewAnimating) {
                    actionBarLayout.containerView.setScaleX(1.0f);
                    actionBarLayout.containerView.setScaleY(1.0f);
                    actionBarLayout.previewMode = false;
                    actionBarLayout.overlayView = null;
                    actionBarLayout.previewAnimating = false;
                } else {
                    actionBarLayout.containerView.setTranslationX(0.0f);
                }
                // The closing fragment is removed before either fragment hears that the transition
                // has ended, and only the revealed second fragment is then told it is fully
                // visible.
                actionBarLayout.closeFragment(actionBarFragment);
                actionBarFragment.setRemovingFromStack(false);
                actionBarFragment.onTransitionAnimationEnd(false, true);
                actionBarFragment2.onTransitionAnimationEnd(true, true);
                actionBarFragment2.onBecomeFullyVisible();
                return;
            case 26:
                EntryListView entryListView = (EntryListView) this.firstArg;
                ((BaseFragment) this.secondArg).presentFragment((AccountFragment) this.thirdArg);
                // presentPending is cleared only after presentFragment returns, so it stays set
                // for the whole call.
                entryListView.presentPending = false;
                return;
            case 27:
                View listView = (EntryListView) this.firstArg;
                ArrayList entries = (ArrayList) this.secondArg;
                EntryOwner entryOwner = (EntryOwner) this.thirdArg;
                listView.getClass();
                // Removes every entry whose owner is entryOwner, matched by identity; after each
                // removal i is stepped back so the shifted entry is checked. For example, with
                // [A(o), B(o), C(x)], A and then B are removed at index 0, and C stays.
                for (int i = 0; i < entries.size(); i++) {
                    if (((ListEntry) entries.get(i)).owner == entryOwner) {
                        entries.remove(i);
                        i--;
                    }
                }
                // The view is redrawn even if nothing was removed.
                listView.invalidate();
                return;
            case 28:
                WallpaperLoader wallpaperLoader = (WallpaperLoader) this.firstArg;
                TLObject wallpaperResponse = (TLObject) this.secondArg;
                WallpaperLoader wallpaperLoader2 = (WallpaperLoader) this.thirdArg;
                // Only a TL_wallPaper response starts a download; any other response, including
                // null, reports the wallpaper as unavailable.
                if (wallpaperResponse instanceof TLRPC.TL_wallPaper) {
                    TLRPC.WallPaper wallPaper = (TLRPC.TL_wallPaper) wallpaperResponse;
                    wallpaperLoader.loadingFileName = FileLoader.getAttachFileName(wallPaper.document);
                    // The loader is registered for both the loaded and the failed notification
                    // before the load is requested, so either outcome reaches it; the observers
                    // use the first loader's account, and the load uses the second loader's
                    // account.
                    NotificationCenter.getInstance(wallpaperLoader.currentAccount).addObserver(wallpaperLoader, NotificationCenter.fileLoaded);
                    NotificationCenter.getInstance(wallpaperLoader.currentAccount).addObserver(wallpaperLoader, NotificationCenter.fileLoadFailed);
                    FileLoader.getInstance(wallpaperLoader2.currentAccount).loadFile(wallPaper.document, wallPaper, 1, 1);
                    return;
                }
                wallpaperLoader.onWallpaperUnavailable();
                return;
            default:
                // Reached for every kind outside 0 to 28: it opens the transaction sheet using the
                // cell's context, owning fragment and resources provider.
                WalletTransactionCell transactionCell = (WalletTransactionCell) this.firstArg;
                WalletSheets.showTransaction(transactionCell.getContext(), transactionCell.ownerFragment, (TL_wallet.walletTransaction) this.secondArg, null, null, null, (TransactionCellDelegate) this.thirdArg, transactionCell.resourcesProvider);
                return;
        }
    }
}
