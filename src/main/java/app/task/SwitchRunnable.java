/*
 * Bundles thirty unrelated deferred actions, picked by kind, into one Runnable so each can be
 * posted to another thread or queue. The constructor stores the kind, a target and an argument,
 * and run() casts them to the types that kind expects. Many cases only forward a result to a
 * callback; others drive camera switching, EGL teardown, dialogs, list refreshes and a text
 * stream. Some cases chain: kind 10 resolves a file path and posts a kind 11 instance to the UI
 * thread, and kind 20 runs another SwitchRunnable while holding a lock. Any kind other than 0 to
 * 28 reaches the default branch, which shows a giveaway bulletin.
 */
package app.task;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.View;

import app.ai3.AiErrorMessages;
import app.anim.IndexedUpdateListener;
import app.article.IndexedAnimatorListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.File;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.R;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_stars;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.c70;
import org.telegram.ui.Components.Bulletin;
import org.telegram.ui.Components.pf;
import org.telegram.ui.Components.ps;
import org.telegram.ui.Components.BulletinFactory;
import org.telegram.ui.Components.ta0;
import org.telegram.ui.bm;
import org.telegram.ui.AccountFragment;

/** Runs one of several deferred actions, chosen by {@code kind}, on a target and an argument. */
public final class SwitchRunnable implements Runnable {
    /**
     * Values 0 to 28 have cases, and anything else uses the default branch. Target and argument
     * must match the types that branch casts to.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BitmapTarget) this.target).setBitmap((Bitmap) this.argument);
                return;
            case 1:
                ResultsPanel panel = (ResultsPanel) this.target;
                ArrayList results = (ArrayList) this.argument;
                // The loading state is cleared even when the list is empty. The list's elements
                // must all be ResultItem, or toArray throws ArrayStoreException.
                panel.loading = false;
                panel.results = (ResultItem[]) results.toArray(new ResultItem[0]);
                if (panel.results.length > 0) {
                    // Runs only for a non-empty result: the view pops in from 30% scale and alpha
                    // 0 to full over 250 ms.
                    panel.resultsView.setScaleX(0.3f);
                    panel.resultsView.setScaleY(0.3f);
                    panel.resultsView.setAlpha(0.0f);
                    panel.resultsView
                            .animate()
                            .alpha(1.0f)
                            .scaleX(1.0f)
                            .scaleY(1.0f)
                            .setDuration(250L)
                            .setInterpolator(ps.f)
                            .start();
                    return;
                }
                return;
            case 2:
                ((camera.CameraController2) this.target)
                        .switchCamera((camera.CameraSession) this.argument);
                return;
            case 3:
                camera.CameraController2 controller =
                        (camera.CameraController2) this.target;
                HandlerThread handlerThread = (HandlerThread) this.argument;
                // The order matters. The preview stops first, then the recorder's stop time is
                // fixed from the last audio timestamp, then the camera closes and audio is
                // released. quitSafely comes last and still lets already due messages on the
                // thread finish.
                controller.stopPreview();
                app.camera.AudioCapture audioCapture = controller.audioCapture;
                if (audioCapture != null) {
                    long l = audioCapture.getLastTimestampUs();
                    camera.VideoRecorder videoRecorder = controller.videoRecorder;
                    // Long.MAX_VALUE counts as no timestamp. Otherwise microseconds become
                    // nanoseconds, with negatives clamped to 0: 1,500,000 µs gives 1,500,000,000
                    // ns. The pending stop timeout is then removed.
                    if (videoRecorder != null && l != Long.MAX_VALUE) {
                        videoRecorder.stopTimestampNs = Math.max(0L, l) * 1000;
                        Handler handler = videoRecorder.handler;
                        if (handler != null) {
                            handler.removeCallbacks(videoRecorder.stopTimeoutRunnable);
                        }
                    }
                }
                controller.closeCamera();
                if (controller.audioCapture != null) {
                    controller.audioCapture.release();
                    controller.audioCapture = null;
                }
                handlerThread.quitSafely();
                return;
            case 4:
                camera.VideoRecorder recorder = (camera.VideoRecorder) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                // getClass() throws NullPointerException at once if the recorder is null, before
                // the latch is reached.
                recorder.getClass();
                // prepared becomes true only on success. On a RuntimeException the error is stored
                // and the recorder is released. The finally block counts down the latch either
                // way, so a waiting thread always wakes and must check prepared or prepareError.
                try {
                    recorder.prepare();
                    recorder.prepared = true;
                    return;
                } catch (RuntimeException e) {
                    recorder.prepareError = e;
                    recorder.release();
                    return;
                } finally {
                    latch.countDown();
                }
            case 5:
                app.relay.CameraEventRelay relay = (app.relay.CameraEventRelay) this.target;
                camera.CameraSession cameraSession = (camera.CameraSession) this.argument;
                camera.CameraHost host = (camera.CameraHost) relay.owner;
                // Counts the switch, marks it as in progress and logs the target session before
                // the flip animation starts.
                host.switchCount++;
                host.switchInProgress = true;
                host.eventLog.add("camera switch started: target=" + cameraSession);
                c70 roundView = (c70) host.preview.value;
                View view = roundView.x;
                // The incremented r0 is captured as generation and passed to both listeners of the
                // new animator.
                roundView.r0++;
                Animator animator = roundView.a0;
                // Listeners are removed before cancel, because cancel would otherwise deliver the
                // old animator's end callback in the middle of the new switch.
                if (animator != null) {
                    animator.removeAllListeners();
                    roundView.a0.cancel();
                    roundView.a0 = null;
                }
                roundView.m0 = true;
                roundView.n0 = false;
                roundView.o0 = false;
                roundView.p0 = false;
                roundView.q0 = SystemClock.elapsedRealtime();
                bm previewImage = roundView.D;
                roundView.v(false);
                // When s0 holds a bitmap, it is shown on D at full alpha and l0 is set.
                if (roundView.s0 != null) {
                    previewImage.setImageBitmap(roundView.s0);
                    roundView.l0 = true;
                    previewImage.animate().cancel();
                    previewImage.setAlpha(1.0f);
                }
                view.animate().cancel();
                view.setRotationY(0.0f);
                // Camera distance is eight times the measured height, so a 300 px view gets 2400.
                // An unmeasured view yields 0.
                view.setCameraDistance(view.getMeasuredHeight() * 8.0f);
                int generation = roundView.r0;
                // The flip runs from 0 to 1 over 580 ms, the same minimum duration that is written
                // to the log.
                roundView.a0 = ValueAnimator.ofFloat(0.0f, 1.0f);
                roundView.a0.setDuration(580L);
                roundView.a0.setInterpolator(ps.h);
                roundView.a0.addUpdateListener(new IndexedUpdateListener(roundView, generation, 5));
                roundView.a0.addListener(new IndexedAnimatorListener(roundView, generation, 6));
                roundView.a0.start();
                FileLog.d(
                        "ZendeVex camera flip started: facing="
                                + cameraSession
                                + ", minimumDurationMs=580");
                roundView.y();
                host.onCameraSwitchStarted();
                return;
            case 6:
                ((camera.CameraHost) ((app.relay.CameraEventRelay) this.target).owner)
                        .onError((Exception) this.argument);
                return;
            case 7:
                app.picker.UriHandler uriHandler = (app.picker.UriHandler) this.target;
                Uri uri = (Uri) this.argument;
                // busy is cleared before handle(uri) runs.
                uriHandler.busy = false;
                uriHandler.handle(uri);
                return;
            case 8:
                app.ui.extras.LimitDialog dialog = (app.ui.extras.LimitDialog) this.target;
                TLObject response = (TLObject) this.argument;
                ArrayList chats = dialog.chats;
                RecyclerListView listView = dialog.listView;
                // A null response skips the list update, but the limit preview below is still
                // refreshed from the current chats and limits.
                if (response != null) {
                    TLRPC.messages_Chats messagesChats =
                            (TLRPC.TL_messages_chats) response;
                    chats.clear();
                    chats.addAll(messagesChats.chats);
                    dialog.loading = false;
                    dialog.adapter.updateItem(dialog.chatsStartRow + 4);
                    int childCount = listView.getChildCount();
                    int top = 0;
                    // Offset of the first header row, used to keep the list in place after the rows change.
                    for (int i = 0; i < childCount; i++) {
                        if (listView.getChildAt(i)
                                instanceof app.ui.extras.LimitHeaderView) {
                            top = listView.getChildAt(i).getTop();
                            break;
                        }
                    }
                    dialog.updateRows();
                    // The scroll is restored only when an anchor row exists and a header was found
                    // with a non-zero top. It scrolls to the row after the anchor, keeping the
                    // header's previous pixel offset.
                    if (dialog.anchorRow >= 0 && top != 0) {
                        ((recycler.WrapContentLayoutManager)
                                        listView.getLayoutManager())
                                .scrollToPositionWithOffset(dialog.anchorRow + 1, top);
                    }
                }
                // The value shown is the larger of the loaded chat count and the current limit
                // use. With 3 chats, current 5 and max 10, the value is 5 and the badge sits at
                // 0.5. The float cast keeps the fraction from truncating to 0.
                int max = Math.max(chats.size(), dialog.limitParams.current);
                dialog.limitPreview.setValue(max, false);
                dialog.limitPreview
                        .setBagePosition(
                                max / ((float) dialog.limitParams.max));
                dialog.limitPreview.relayoutPending = true;
                dialog.limitPreview.requestLayout();
                return;
            case 9:
                ((app.ui.extras.LimitDialog) this.target)
                        .onChatSelected((ta0) this.argument, true);
                return;
            case 10:
                app.ui.extras.RevealView revealView = (app.ui.extras.RevealView) this.target;
                TLRPC.Document document = (TLRPC.Document) this.argument;
                // The path lookup runs on the thread executing this runnable. Its result reaches
                // the UI thread through a chained kind 11.
                AndroidUtilities.runOnUIThread(
                        new SwitchRunnable(
                                11,
                                revealView,
                                FileLoader.getInstance(revealView.currentAccount)
                                        .getPathToAttach(document)));
                return;
            case 11:
                app.ui.extras.RevealView revealTarget = (app.ui.extras.RevealView) this.target;
                revealTarget.file = (File) this.argument;
                revealTarget.onFileReady();
                return;
            case 12:
                Context context = (Context) this.target;
                Utilities.Callback callback = (Utilities.Callback) this.argument;
                // Set once the callback has been answered, so it runs only once.
                boolean[] handled = {false};
                try {
                    // The title and message are set through the builder's field a. Both buttons
                    // and the dismiss listener share the handled array and the callback.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.a.Q =
                            AiErrorMessages.localize("使用 AI 服务", "Use AI service");
                    builder.a.S =
                            AiErrorMessages.localize(
                                    "你选中的内容会发送到 Nimbus 的 AI 服务，由 OpenAI 处理后返回。",
                                    "The content you select will be sent to Nimbus's AI service and processed by OpenAI.");
                    builder.l(
                            AiErrorMessages.localize("同意", "Agree"),
                            new app.ai3.ConsentClickListener(handled, callback, 0));
                    builder.h(
                            AiErrorMessages.localize("不同意", "Decline"),
                            new app.ai3.ConsentClickListener(handled, callback, 1));
                    builder.a.setOnDismissListener(
                            new app.ai3.DismissListener(handled, callback, 0));
                    builder.q();
                    return;
                } catch (Exception e) {
                    FileLog.e(e);
                    if (!handled[0]) {
                        handled[0] = true;
                        callback.run(Boolean.FALSE);
                        return;
                    }
                    return;
                }
            case 13:
                ((Utilities.Callback) this.target)
                        .run((app.ai3.LuckgramAiError) this.argument);
                return;
            case 14:
                ((app.ai3.AiResultCallback) this.target)
                        .onResult((app.ai3.HttpRequestData) this.argument);
                return;
            case 15:
                ((app.ai3.AiResultCallback) this.target)
                        .onResult((app.ai3.StreamChunk) this.argument);
                return;
            case 16:
                ((app.wrapper.MultiDelegate) this.target)
                        .onResult((JSONObject) this.argument);
                return;
            case 17:
                // Streams the text as server-sent events, two characters per event.
                String text = (String) this.target;
                PipedOutputStream stream = (PipedOutputStream) this.argument;
                try {
                    // For "abcde" the events carry "ab", "cd" and "e". Math.min cuts the last
                    // chunk at the text length, and each event is followed by a 40 ms pause.
                    int offset = 0;
                    while (offset < text.length()) {
                        int length = text.length();
                        int end = offset + 2;
                        stream.write(
                                ("data: "
                                                + new JSONObject()
                                                        .put(
                                                                "delta",
                                                                text.substring(
                                                                        offset,
                                                                        Math.min(
                                                                                length, end)))
                                                + "\n\n")
                                        .getBytes(StandardCharsets.UTF_8));
                        stream.flush();
                        Thread.sleep(40L);
                        offset = end;
                    }
                    // The done event is sent only after the whole text has been written. Any
                    // exception, such as an interrupt or a closed pipe, skips it silently.
                    stream.write("data: {\"done\":true}\n\n".getBytes(StandardCharsets.UTF_8));
                } catch (Exception ignored) {
                } catch (Throwable th) {
                    // For non-Exception throwables the stream is closed before the throwable is
                    // rethrown, so the reader is not left waiting.
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                    throw th;
                }
                // Closing the writer makes the connected PipedInputStream report end of stream
                // once the remaining bytes are read.
                try {
                    stream.close();
                    return;
                } catch (IOException ignored) {
                    return;
                }
            case 18:
                ((app.colorpicker.video.TimelineView) this.target)
                        .setFrames((ArrayList) this.argument);
                return;
            case 19:
                app.colorpicker.video.EglRenderer eglRenderer =
                        (app.colorpicker.video.EglRenderer) this.target;
                app.colorpicker.video.RenderTarget renderTarget =
                        (app.colorpicker.video.RenderTarget) this.argument;
                // getClass() fails fast on a null renderer before any EGL call.
                eglRenderer.getClass();
                try {
                    EGLDisplay display = eglRenderer.eglDisplay;
                    // With a live display, the pbuffer surface is made current so a context stays
                    // current while the target's surface is destroyed. The target is marked as
                    // having no surface, and EGL is released when no targets remain.
                    if (display != EGL14.EGL_NO_DISPLAY) {
                        EGL14.eglMakeCurrent(
                                display,
                                eglRenderer.pbufferSurface,
                                eglRenderer.pbufferSurface,
                                eglRenderer.eglContext);
                        EGLSurface surface = renderTarget.eglSurface;
                        if (surface != EGL14.EGL_NO_SURFACE) {
                            EGL14.eglDestroySurface(eglRenderer.eglDisplay, surface);
                        }
                        renderTarget.eglSurface = EGL14.EGL_NO_SURFACE;
                        if (eglRenderer.targets.length == 0) {
                            eglRenderer.releaseEgl();
                        }
                    }
                    return;
                } finally {
                    // The target's surface is released in every case, even with no display or when
                    // an EGL call throws.
                    renderTarget.surface.release();
                }
            case 20:
                app.playback.PlaybackTask task = (app.playback.PlaybackTask) this.target;
                SwitchRunnable next = (SwitchRunnable) this.argument;
                // Thread confinement is checked first. update() and the next runnable then run
                // together under state.lock, so other holders of that lock see both steps or
                // neither.
                task.player.checkThread();
                app.playback.PlaybackState state = task.state;
                synchronized (state.lock) {
                    state.update();
                    next.run();
                }
                return;
            case 21:
                app.playback.PlaybackRenderer playbackRenderer =
                        (app.playback.PlaybackRenderer) this.target;
                app.media.MediaTrack
                        track =
                                (app.media.MediaTrack) this.argument;
                playbackRenderer.result.set(
                        playbackRenderer.resolve(
                                track,
                                playbackRenderer.parameters,
                                0));
                return;
            case 22:
                JobInfoSchedulerService jobInfoSchedulerService =
                        (JobInfoSchedulerService) this.target;
                // false tells the job scheduler that the job succeeded and should not be
                // rescheduled.
                jobInfoSchedulerService.jobFinished((JobParameters) this.argument, false);
                return;
            case 23:
                ((NotificationCenter) this.target)
                        .removeObserver(
                                ((NotificationCenter.NotificationCenterDelegate[]) this.argument)[
                                        0],
                                NotificationCenter.didReceiveNewMessages);
                return;
            case 24:
                com.google.android.gms.internal.cast.o_2 operation =
                        (com.google.android.gms.internal.cast.o_2) this.target;
                app.cast.CastCallback castCallback = (app.cast.CastCallback) this.argument;
                // onFinished(true) fires only if this run is the first to flip the AtomicBoolean
                // in e from false to true. A later attempt does nothing.
                if (((AtomicBoolean) operation.e).compareAndSet(false, true)) {
                    castCallback.onFinished(true);
                    return;
                }
                return;
            case 25:
                ((app.callbacks2.ChatListCallback) this.target)
                        .run((ArrayList) this.argument);
                return;
            case 26:
                ((app.callbacks2.GiftCallback) this.target)
                        .run((TLRPC.TL_error) this.argument);
                return;
            case 27:
                ((pf) this.target).run((ArrayList) this.argument);
                return;
            case 28:
                MessagesStorage messagesStorage = (MessagesStorage) this.target;
                Utilities.Callback countsCallback =
                        (Utilities.Callback) this.argument;
                HashMap smallGroupsParticipantsCount = messagesStorage.getSmallGroupsParticipantsCount();
                // The callback is posted to the UI thread only for a non-null, non-empty map.
                // Otherwise it is never called.
                if (smallGroupsParticipantsCount != null && !smallGroupsParticipantsCount.isEmpty()) {
                    AndroidUtilities.runOnUIThread(
                            new app.callbacks2.CountsRunnable(
                                    countsCallback, smallGroupsParticipantsCount, 0));
                    return;
                }
                return;
            default:
                AccountFragment fragment = (AccountFragment) this.target;
                TL_stars.TL_starsGiveawayOption option =
                        (TL_stars.TL_starsGiveawayOption) this.argument;
                // Formats the plural text from the option's star count cast to int, and shows it
                // with the stars animation resource.
                Bulletin popup = BulletinFactory.b0(fragment).N(LocaleController.getString(R.string.StarsGiveawaySentPopup), AndroidUtilities.replaceTags(LocaleController.formatPluralStringComma("StarsGiveawaySentPopupInfo", (int) option.stars)), R.raw.stars_send);
                popup.duration = 5000;
                popup.show(true);
                return;
        }
    }
}
