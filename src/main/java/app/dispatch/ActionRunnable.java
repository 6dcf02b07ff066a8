/*
 * Bundles a tagged action (an integer kind, a target and a payload) that run() dispatches through
 * one switch, so a single Runnable type can carry many unrelated tasks to whatever thread or
 * handler runs it. Each branch casts target and payload to the types it expects, so a wrong
 * pairing fails with ClassCastException only when run() executes. Branches range from one-line
 * callback forwards to longer routines: a credit-gated stream pump, a billing lookup that answers
 * every pending waiter for a key, media session result delivery, audio route updates and building
 * onboarding pages. Kinds with no case of their own are run as jobs to prepare and finish.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.IInterface;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsEvent;
import app.analytics.EventTime;
import app.analytics.PlaybackListener;

import app.article.ArticleCallback;

import app.audio.AudioEventListener;
import app.audio.AudioOwner;
import app.audio.HdmiRouteReceiver;
import app.audio.RouteState;
import app.audio.RouteUtils;

import app.base.Checks;

import app.billing.Callback;
import app.billing.Entry;
import app.billing.Key;
import app.billing.Loader;
import app.billing.Waiter;

import cache.CacheEntry;

import app.common.AudioSettings;
import app.common.Listener;

import app.dispatch2.Plan;

import app.events.ListenerDispatcher;

import app.frame.HttpResponse;

import app.function.CollectorSink;

import app.future.ResultHolder;

import app.jobs.BaseJob;
import app.jobs.Job;
import app.jobs.JobRunner;

import app.media.Engine;
import app.media.SourceBinding;

import app.ocr.ResultCallback;

import app.onboarding.OnboardingFragment;
import app.onboarding.AddKeywordClickListener;

import app.paint.Action;
import app.paint.ColorPicker;
import app.paint.Palette;
import app.paint.PaletteHolder;

import app.platform.Logger;
import app.platform.PlatformInfo;

import app.player.PlayerView;

import app.playlist.Request;
import app.playlist.Store;
import app.playlist.Task;

import app.pro.GravityMatcher;
import app.pro.ProPerkUtils;

import app.result.FetchResult;

import app.session.ControllerCallback;
import app.session.ControllerInfo;
import app.session.MediaItem;
import app.session.Session;
import app.session.SessionResult;
import app.session.SessionStub;

import app.stream.ControllerRegistry;
import app.stream.StreamEntry;
import app.stream.StreamHub;

import app.support.Diagnostics;

import app.util.ViewLayoutParams;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.ui.ClassRegistry;
import org.telegram.ui.Components.Interpolators;
import org.telegram.ui.Components.SurfaceListener;

/**
 * All three fields are final, so a runnable always runs with the kind, target and payload it was
 * built with, however long it waits before running.
 */
public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(): every value from 0 through 28 has its own case, and any other
     * value falls to the default job branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind, for example a StreamHub for kinds
     * 22 to 24 or a Session for 16 to 18.
     */
    public final Object target;
    /**
     * Argument for the action, cast per kind; for kind 10 it is itself an ActionRunnable that runs
     * before the animation starts.
     */
    public final Object payload;

    /**
     * Stores the values as given without checking that kind and object types agree; a mismatch
     * surfaces only when run() casts.
     */
    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind at 17, whose branch checks the session reference and then runs the given action.
     */
    public ActionRunnable(Session session, ControllerInfo controller, Runnable action) {
        this.kind = 17;
        this.target = session;
        this.payload = action;
    }

    // Copies data from the entry's input stream into frames while the hub grants credit for it.
    private void pumpStream() {
        StreamHub hub = (StreamHub) target;
        StreamEntry entry = (StreamEntry) payload;
        // One read buffer reused for every read; each read is copied out before it is sent, since
        // the next iteration overwrites the buffer.
        byte[] buffer = new byte[65536];
        try {
            // Opening the stream happens inside the try, so a failure to open also closes the
            // entry.
            InputStream inputStream = entry.connection.getInputStream();
            while (true) {
                int toRead;
                // Credit and hub state are read only under hub.lock; threads that change them must
                // notify on the same lock to wake the wait below.
                synchronized (hub.lock) {
                    // Blocks while the stream is still registered under this entry but cannot
                    // send: the hub is inactive, the entry is not open, or no credit is left. The
                    // identity check with == means an entry replaced under the same id also ends
                    // this pump.
                    while (!hub.closed && hub.streams.get(entry.id) == entry
                            && (!hub.active || !entry.open || entry.credit == 0L)) {
                        hub.lock.wait();
                    }
                    // Leaves without closing the entry when the hub has closed or this entry was
                    // removed or replaced, since its owner is no longer this pump.
                    if (hub.closed || hub.streams.get(entry.id) != entry) {
                        return;
                    }
                    // Caps the read at both the buffer size and the granted credit: credit 100000
                    // reads at most 65536 bytes, credit 300 reads at most 300, so a read never
                    // takes more than the credit held at this point.
                    toRead = (int) Math.min(65536L, entry.credit);
                }
                // The blocking read runs outside the lock so other threads can change state, grant
                // credit or close the hub while this one waits for input.
                int read = inputStream.read(buffer, 0, toRead);
                // A negative count marks end of input, so the entry is closed and the pump ends.
                if (read < 0) {
                    hub.closeStream(entry, true);
                    return;
                }
                // A zero-byte read sends nothing and loops back to the state and credit wait.
                if (read == 0) {
                    continue;
                }
                // The copy sized to the read count keeps the sent frame independent of the shared
                // buffer.
                byte[] chunk = new byte[read];
                System.arraycopy(buffer, 0, chunk, 0, read);
                synchronized (hub.lock) {
                    // Waits again only for the hub to be active, not for credit, because the bytes
                    // are already read; state may have changed while the read was blocked.
                    while (!hub.closed && hub.streams.get(entry.id) == entry && !hub.active) {
                        hub.lock.wait();
                    }
                    if (hub.closed || hub.streams.get(entry.id) != entry) {
                        return;
                    }
                    // Credit is charged by the bytes actually read, which can be less than toRead,
                    // and the frame is sent while still holding the lock so the charge and the
                    // send happen together.
                    entry.credit -= (long) read;
                    hub.sendFrame(2, entry.id, chunk);
                }
            }
        } catch (Exception e) {
            // Any exception, including an InterruptedException from wait or an I/O error from the
            // stream, closes the entry with the same flag as end of input.
            hub.closeStream(entry, true);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TextureHost texture = (TextureHost) target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) payload;
                // The size is read once before the loop, so listeners added during notification
                // are not visited in this pass; each visited one gets the same SurfaceTexture.
                ArrayList listeners = texture.renderer.listeners;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((SurfaceListener) listeners.get(i)).callback.onSurfaceTextureUpdated(surfaceTexture);
                }
                break;
            }
            case 1:
                ((ResultCallback) target).onError((String) payload);
                break;
            case 2:
                ((ArticleCallback) target).run((SpannableString) payload);
                break;
            case 3: {
                Loader loader = (Loader) target;
                Key key = (Key) payload;
                FetchResult result;
                Entry cached;
                // The first locked section decides whether a fetch is needed at all: it gives up
                // if the loader is closed, and drops the key's pending list when no waiter still
                // holds a callback, so no query runs for a key nobody is waiting on.
                synchronized (loader.lock) {
                    if (loader.closed) return;
                    // pending maps each key to the list of waiters registered for it.
                    ArrayList waiters = (ArrayList) loader.pending.get(key);
                    boolean hasWaiter = false;
                    if (waiters != null) {
                        for (int i = 0, n = waiters.size(); i < n; i++) {
                            if (((Waiter) waiters.get(i)).callback != null) {
                                hasWaiter = true;
                                break;
                            }
                        }
                    }
                    if (!hasWaiter) {
                        loader.pending.remove(key);
                        return;
                    }
                    // A cached entry, read while still holding the lock, is used instead of
                    // querying the service.
                    cached = (Entry) loader.results.get(key);
                }
                // The result is worked out outside the lock, so a slow service query does not
                // block other threads using the loader.
                if (cached != null) {
                    result = cached.result;
                } else if (!loader.isReady()) {
                    result = new FetchResult(null, loader.error, false, 18);
                } else {
                    try {
                        // Queries by the key's sku and type; the follow-up call on the returned
                        // object is part of the success path, so anything it throws also lands in
                        // the catch below.
                        com.google.android.gms.internal.play_billing.s0_2 details = loader.client.service.query(key.sku, key.type);
                        details.b();
                        result = new FetchResult(details, null, false, 18);
                    } catch (RuntimeException | LinkageError | OutOfMemoryError error) {
                        if (loader.reporter != null) {
                            try {
                                FileLog.e(error);
                            } catch (RuntimeException | LinkageError ignore) {
                            }
                        }
                        result = new FetchResult(null, error, false, 18);
                    }
                }
                ArrayList delivering;
                // The second locked section rechecks closed, since the loader may have closed
                // while the query ran, and then delivers nothing.
                synchronized (loader.lock) {
                    if (loader.closed) return;
                    // Only a freshly fetched success is passed to complete(); a cached result is
                    // not stored again, and an error result is not stored at all.
                    if (cached == null && result.error == null) {
                        loader.complete(key, result);
                    }
                    // Taking the list out under the lock means a given waiter list is handed to
                    // only one run for delivery.
                    delivering = (ArrayList) loader.pending.remove(key);
                }
                // Nothing left to deliver, for example when another run already took this key's
                // list.
                if (delivering == null) return;
                for (int i = 0, n = delivering.size(); i < n; i++) {
                    Waiter waiter = (Waiter) delivering.get(i);
                    try {
                        Callback callback = waiter.callback;
                        // The callback is cleared before it is invoked, so the waiter counts as
                        // answered in any later hasWaiter scan and is not called a second time
                        // through this path.
                        waiter.callback = null;
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    } catch (RuntimeException | LinkageError error) {
                        if (loader.reporter != null) {
                            try {
                                FileLog.e(error);
                            } catch (RuntimeException | LinkageError ignore) {
                            }
                        }
                    }
                }
                break;
            }
            case 4:
                // Kinds 4 to 8 each forward one playback metrics event to a static handler on
                // PlaybackListener, passing the listener explicitly.
                PlaybackListener.onTrackChanged((PlaybackListener) target, (TrackChangeEvent) payload);
                break;
            case 5:
                PlaybackListener.onNetwork((PlaybackListener) target, (NetworkEvent) payload);
                break;
            case 6:
                PlaybackListener.onPlaybackError((PlaybackListener) target, (PlaybackErrorEvent) payload);
                break;
            case 7:
                PlaybackListener.onMetrics((PlaybackListener) target, (PlaybackMetrics) payload);
                break;
            case 8:
                PlaybackListener.onPlaybackState((PlaybackListener) target, (PlaybackStateEvent) payload);
                break;
            case 10: {
                OnboardingFragment fragment = (OnboardingFragment) target;
                ((ActionRunnable) payload).run();
                fragment.contentLayout.setTranslationX(AndroidUtilities.dp(24));
                fragment.contentLayout.animate()
                        .alpha(1f)
                        .translationX(0)
                        .setDuration(220)
                        .setInterpolator(Interpolators.DECELERATE)
                        .start();
                break;
            }
            case 15:
                ((PlayerView) target).applyTypeface((Typeface) payload);
                break;
            case 16:
                ((Session) target).invoke(null, (MediaItem) payload);
                break;
            case 17: {
                Session session = (Session) target;
                // getClass() is called only for its side effect: it throws NullPointerException on
                // a null session before the action runs.
                session.getClass();
                ((Runnable) payload).run();
                break;
            }
            case 18: {
                Session session = (Session) target;
                ((CollectorSink) payload).accept(session.snapshot());
                break;
            }
            case 19: {
                ResultHolder holder = (ResultHolder) target;
                ResultReceiver receiver = (ResultReceiver) payload;
                SessionResult sessionResult;
                try {
                    // the stored value stands in for a future's result, so its failures stay handled
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The held value is cast and then checked for null with the given message,
                    // before its code and extras are read below.
                    sessionResult = (SessionResult) holder.value;
                    Checks.checkNotNull(sessionResult, "SessionResult must not be null");
                } catch (CancellationException e) {
                    // A cancelled command is logged and reported as result code 1.
                    Logger.warn("MediaSessionLegacyStub", "Custom command cancelled", e);
                    sessionResult = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    // A failed or interrupted command is logged and reported as result code -1.
                    Logger.warn("MediaSessionLegacyStub", "Custom command failed", e);
                    sessionResult = new SessionResult(-1);
                }
                // Whichever result was chosen, its code and extras go back through the receiver in
                // a single send.
                receiver.send(sessionResult.resultCode, sessionResult.extras);
                break;
            }
            case 20: {
                SessionStub stub = (SessionStub) target;
                IInterface controllerCallback = (ControllerCallback) payload;
                ControllerRegistry registry = stub.controllers;
                // Finds the controller registered for this callback's binder; when none is
                // registered, the registry is left unchanged.
                ControllerInfo controller = registry.findByBinder(controllerCallback.asBinder());
                if (controller != null) {
                    registry.remove(controller);
                }
                break;
            }
            case 21: {
                SessionStub stub = (SessionStub) target;
                ControllerInfo controller = (ControllerInfo) payload;
                // Registers the controller with the stub's registry.
                stub.controllers.add(controller);
                break;
            }
            case 22:
                // Runs the whole stream pump on the thread running this action; it returns only
                // when the stream ends, fails, is closed or is replaced.
                pumpStream();
                break;
            case 23: {
                StreamHub hub = (StreamHub) target;
                String message = (String) payload;
                hub.getClass();
                try {
                    // Drops the first 14 characters of the message and decodes the rest as Base64
                    // without line wrapping; malformed Base64 throws IllegalArgumentException,
                    // which is logged and fails the hub.
                    byte[] data = Base64.decode(message.substring(14), Base64.NO_WRAP);
                    // Only decoded frames from 8 to 1048584 bytes reach handleFrame; for example 4
                    // bytes or 2000000 bytes fail the hub instead.
                    if (data.length >= 8 && data.length <= 1048584) {
                        hub.handleFrame(data);
                    } else {
                        hub.fail();
                    }
                } catch (IllegalArgumentException e) {
                    FileLog.e(e);
                    hub.fail();
                }
                break;
            }
            case 24:
                ((StreamHub) target).handleFrame((byte[]) payload);
                break;
            case 25: {
                SourceBinding intializeBinding = (SourceBinding) target;
                Listener listener = (Listener) payload;
                Engine engine = intializeBinding.engine;
                // Attaches only while the engine's active count is non-zero and the binding is not
                // yet ready; otherwise the listener is dropped and nothing changes.
                if (engine.activeCount != 0 && !intializeBinding.ready) {
                    Looper looper = engine.looper;
                    // getClass() throws NullPointerException if the engine has no looper, before
                    // attach is reached.
                    looper.getClass();
                    // The attach result is kept on the binding, and the binding is then recorded
                    // in engine.bindings.
                    intializeBinding.result = engine.attach(looper, intializeBinding.id, listener, false);
                    engine.bindings.add(intializeBinding);
                }
                break;
            }
            case 26: {
                ColorPicker colorPicker = (ColorPicker) target;
                Action action = (Action) payload;
                // Sets dirty first, then renders the current bounds and stores the rendered
                // buffer, at offset 0 with those bounds, as the picker's result before
                // invalidating.
                colorPicker.dirty = true;
                ByteBuffer buffer = (ByteBuffer) colorPicker.render(colorPicker.currentBounds(), true, false, false).data;
                RectF rect = colorPicker.currentBounds();
                Object context = colorPicker.config.context;
                colorPicker.result = new HttpResponse(buffer, 0, rect);
                colorPicker.invalidate(false);
                // The action runs last, after the result is stored and the picker invalidated.
                action.run();
                break;
            }
            case 27: {
                PaletteHolder holder = (PaletteHolder) target;
                Runnable action = (Runnable) payload;
                Palette palette = holder.palette;
                // Commits and runs the action only for a palette that exists and is ready;
                // otherwise both are skipped and this runnable does not retry.
                if (palette != null && palette.ready) {
                    Palette.commit(palette);
                    action.run();
                }
                break;
            }
            case 28: {
                Task task = (Task) target;
                Request decodeRequest = (Request) payload;
                Uri uri = decodeRequest.uri;
                // The cache is reached through the task's delegate target, which must be a Store;
                // a missing entry for the URI means there is nothing to refresh.
                CacheEntry mediaRequest = (CacheEntry) ((Store) task.delegate.target).owner.cache.get(uri);
                if (mediaRequest != null) {
                    CacheEntry.refresh(mediaRequest, uri, true);
                }
                break;
            }
            case 13:
                HdmiRouteReceiver.onRoutingChanged((HdmiRouteReceiver) target, (AudioRouting) payload);
                break;
            case 9: {
                OnboardingFragment fragment = (OnboardingFragment) target;
                AddKeywordClickListener tier = (AddKeywordClickListener) payload;
                // zh selects the Chinese text for every string on the page; otherwise English is
                // used.
                boolean zh = fragment.apiClient.chinese;
                String title;
                String subtitle;
                String footer;
                // The first switch sets title, subtitle and footer by tier ordinal: 0 AI chat
                // tools, 1 agents, 2 chat summary, 3 nearby and square, and any other ordinal the
                // Pro page. Only ordinals 0 and 1 have a footer.
                switch (tier.ordinal()) {
                    case 0:
                        title = zh ? "AI 让聊天更轻松" : "Chat Smarter with AI";
                        subtitle = zh
                                ? "Luckgram 把 AI 放进了输入框：发送前一键翻译成对方的语言，常用回复存成模板一点就发，还能让 AI 帮你回复、润色和改写。"
                                : "Luckgram puts AI right in the message field: translate into the other person's language before sending, insert saved replies with a tap, and let AI draft, polish or rewrite your messages.";
                        footer = zh ? "要开启这些 AI 功能吗？" : "Turn on these AI features?";
                        break;
                    case 1:
                        title = zh ? "AI 智能体" : "AI Agents";
                        subtitle = zh
                                ? "写作、翻译、出行、学习……每个智能体专注一件事，在 AI 助手里随时找它们帮忙。"
                                : "Writing, translating, travel, studying: each agent is focused on one job and ready in the AI assistant whenever you need it.";
                        footer = zh ? "要开启 AI 智能体吗？" : "Turn on AI Agents?";
                        break;
                    case 2:
                        title = zh ? "AI 聊天总结" : "AI Chat Summary";
                        subtitle = zh
                                ? "群里消息太多看不完？让 AI 把最近的聊天整理成要点，还能接着追问细节。"
                                : "Too many messages to catch up on? AI turns the recent chat into key points, and you can ask follow-up questions.";
                        footer = null;
                        break;
                    case 3:
                        title = zh ? "附近的人和广场" : "Nearby & Square";
                        subtitle = zh
                                ? "找到附近同样开启的 Luckgram 用户，在广场上发图文短帖、点赞和评论。随时可以在「Luckgram 功能」里关闭。"
                                : "Find Luckgram users nearby who turned it on, and post, like and comment in the Square. You can turn both off anytime in Luckgram Features.";
                        footer = null;
                        break;
                    default:
                        title = "Luckgram Pro";
                        subtitle = zh
                                ? "更多的 AI 额度，让每个 AI 功能都用得尽兴。"
                                : "More AI every day, for every AI feature.";
                        footer = null;
                        break;
                }
                fragment.titleView.setText(title);
                fragment.subtitleView.setText(subtitle);
                fragment.footerView.setText(footer);
                // A null footer is hidden with GONE, so it takes no space in the layout.
                fragment.footerView.setVisibility(footer != null ? View.VISIBLE : View.GONE);
                // Clears the previous page's card so that switching tiers replaces the card rather
                // than stacking a new one below it.
                fragment.cardContainer.removeAllViews();
                ViewGroup container = fragment.cardContainer;
                Activity parentActivity = fragment.getParentActivity();
                LinearLayout card;
                // The second switch builds the demonstration card for the same ordinal; the cases
                // are listed 0, 2, 3, 1, each building its own tier's card, and any other ordinal
                // builds the Pro card.
                switch (tier.ordinal()) {
                    case 0:
                        // Ordinal 0 builds a sample chat: contact name and status centered at the
                        // top, an incoming bubble on the left, a quick-reply box on the right,
                        // then an outgoing translated bubble on the right.
                        card = OnboardingFragment.createCardLayout(parentActivity);
                        TextView translateTitle = OnboardingFragment.createTextView(parentActivity, 15, -1);
                        translateTitle.setTypeface(AndroidUtilities.bold());
                        translateTitle.setGravity(Gravity.CENTER);
                        translateTitle.setText(zh ? "小雨" : "Mia");
                        card.addView(translateTitle, ViewLayoutParams.linearParamsSized(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        TextView translateStatus = OnboardingFragment.createTextView(parentActivity, 12, -7434605);
                        translateStatus.setGravity(Gravity.CENTER);
                        translateStatus.setText(zh ? "刚刚在线" : "last seen just now");
                        card.addView(translateStatus, ViewLayoutParams.linearParamsMargins(0, 0, 0, 10, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        String incomingText = zh ? "周末一起去爬山吗？" : "Hiking this weekend?";
                        TextView translateIncoming = OnboardingFragment.createTextView(parentActivity, 15, -1);
                        translateIncoming.setText(incomingText);
                        translateIncoming.setBackground(OnboardingFragment.createRoundedBackground(16, -13882322));
                        translateIncoming.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
                        card.addView(translateIncoming, ViewLayoutParams.linearParamsGravityOnly(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT));
                        LinearLayout translateSuggestions = ClassRegistry.createLayout(parentActivity, LinearLayout.VERTICAL);
                        translateSuggestions.setBackground(OnboardingFragment.createRoundedBackground(14, -12961220));
                        translateSuggestions.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
                        TextView suggestionsHeader = OnboardingFragment.createTextView(parentActivity, 11, -7434605);
                        suggestionsHeader.setText("✦ " + (zh ? "快捷回复" : "QUICK REPLIES"));
                        translateSuggestions.addView(suggestionsHeader);
                        String[] suggestions = zh ? new String[]{"好啊，几点出发？", "这周有点忙", "改天约"} : new String[]{"Sure, what time?", "Busy this week", "Maybe next time"};
                        // Reads exactly three suggestions, matching both language arrays; only the
                        // first row is bold.
                        for (int i = 0; i < 3; i++) {
                            TextView suggestionRow = OnboardingFragment.createTextView(parentActivity, 15, -1);
                            suggestionRow.setText(suggestions[i]);
                            suggestionRow.setPadding(0, AndroidUtilities.dp(6), 0, AndroidUtilities.dp(2));
                            if (i == 0) {
                                suggestionRow.setTypeface(AndroidUtilities.bold());
                            }
                            translateSuggestions.addView(suggestionRow);
                        }
                        // The quick-reply box gets a fixed width of 220, right gravity and 8 of
                        // margin above and below.
                        card.addView(translateSuggestions, ViewLayoutParams.linearParamsGravityIntMargins(220, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT, 0, 8, 0, 8));
                        LinearLayout translateOutgoing = new LinearLayout(parentActivity);
                        translateOutgoing.setOrientation(LinearLayout.VERTICAL);
                        translateOutgoing.setBackground(OnboardingFragment.createRoundedBackground(16, -13668699));
                        translateOutgoing.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
                        TextView translatedText = OnboardingFragment.createTextView(parentActivity, 15, -1);
                        // The translated sample text is the same for both languages; only its hint
                        // label follows zh.
                        translatedText.setText("¡Claro! ¿A qué hora?");
                        translateOutgoing.addView(translatedText);
                        TextView translatedHint = OnboardingFragment.createTextView(parentActivity, 11, -4663041);
                        translatedHint.setText("✦ " + (zh ? "发送前翻译" : "Translated"));
                        translateOutgoing.addView(translatedHint);
                        card.addView(translateOutgoing, ViewLayoutParams.linearParamsGravityOnly(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT));
                        break;
                    case 2:
                        // Ordinal 2 builds a sample summary: a centered title, a bold intro line
                        // and four bullet rows.
                        card = OnboardingFragment.createCardLayout(parentActivity);
                        TextView toolsTitle = OnboardingFragment.createTextView(parentActivity, 15, -1);
                        toolsTitle.setTypeface(AndroidUtilities.bold());
                        toolsTitle.setGravity(Gravity.CENTER);
                        toolsTitle.setText(zh ? "AI 聊天总结" : "AI Chat Summary");
                        card.addView(toolsTitle, ViewLayoutParams.linearParamsMargins(0, 0, 0, 10, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        TextView summaryIntro = OnboardingFragment.createTextView(parentActivity, 15, -1);
                        summaryIntro.setTypeface(AndroidUtilities.bold());
                        summaryIntro.setText(zh ? "✦ 总结好了，要点如下：" : "✦ Here are the key points:");
                        card.addView(summaryIntro, ViewLayoutParams.linearParamsMargins(0, 0, 0, 6, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        String[] bullets = zh ? new String[]{"新版本定在周五上线", "设计稿周三前定稿", "小林负责安排测试", "下周一开复盘会"} : new String[]{"New version ships on Friday", "Designs final by Wednesday", "Leo sets up the testing", "Review meeting next Monday"};
                        // Four bullets colored by position: indexes 0 and 1 share the first color,
                        // index 2 gets the second and index 3 the third.
                        for (int i = 0; i < 4; i++) {
                            TextView bulletView = OnboardingFragment.createTextView(parentActivity, 15, i < 2 ? -1 : (i == 2 ? -5329230 : -10263706));
                            bulletView.setText("•  " + bullets[i]);
                            bulletView.setPadding(AndroidUtilities.dp(4), AndroidUtilities.dp(5), 0, AndroidUtilities.dp(5));
                            card.addView(bulletView);
                        }
                        break;
                    case 3:
                        // Ordinal 3 builds a sample People Nearby list with two rows, then a
                        // sample Square post.
                        card = OnboardingFragment.createCardLayout(parentActivity);
                        TextView nearbyHeader = OnboardingFragment.createTextView(parentActivity, 13, -7434605);
                        nearbyHeader.setText(zh ? "附近的人" : "People Nearby");
                        card.addView(nearbyHeader, ViewLayoutParams.linearParamsMargins(0, 0, 0, 6, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        int[] nearbyColors = new int[]{-13318311, -51361};
                        String[][] nearbyRows = new String[][]{{zh ? "阿杰" : "Jake", zh ? "300 米" : "300 m"}, {"Luna", zh ? "1.2 公里" : "1.2 km"}};
                        // Each row's avatar shows the first character of the name, and avatar
                        // colors alternate with i % 2.
                        for (int i = 0; i < 2; i++) {
                            LinearLayout row = new LinearLayout(parentActivity);
                            row.setOrientation(LinearLayout.HORIZONTAL);
                            row.setGravity(Gravity.CENTER_VERTICAL);

                            TextView avatar = OnboardingFragment.createTextView(parentActivity, 16, -1);
                            avatar.setGravity(Gravity.CENTER);
                            avatar.setText(nearbyRows[i][0].substring(0, 1));
                            avatar.setBackground(OnboardingFragment.createRoundedBackground(18, nearbyColors[i % 2]));
                            row.addView(avatar, ViewLayoutParams.linearParamsMargins(0, 0, 10, 0, 36, 36));

                            TextView peopleName = OnboardingFragment.createTextView(parentActivity, 15, -1);
                            peopleName.setText(nearbyRows[i][0]);
                            row.addView(peopleName, ViewLayoutParams.linearParamsWeight(1, 0, ViewGroup.LayoutParams.WRAP_CONTENT));

                            TextView peopleDistance = OnboardingFragment.createTextView(parentActivity, 13, -7434605);
                            peopleDistance.setText(nearbyRows[i][1]);
                            row.addView(peopleDistance);

                            card.addView(row, ViewLayoutParams.linearParamsMargins(0, 4, 0, 4, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        TextView squareHeader = OnboardingFragment.createTextView(parentActivity, 13, -7434605);
                        squareHeader.setText(zh ? "广场" : "Square");
                        card.addView(squareHeader, ViewLayoutParams.linearParamsMargins(0, 12, 0, 6, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        LinearLayout post = new LinearLayout(parentActivity);
                        post.setOrientation(LinearLayout.VERTICAL);
                        post.setBackground(OnboardingFragment.createRoundedBackground(16, -13882322));
                        post.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(10), AndroidUtilities.dp(12), AndroidUtilities.dp(10));
                        View postImage = new View(parentActivity);
                        // The post image is a plain view filled with a three-color top-to-bottom
                        // gradient with 12dp rounded corners, given a height of 72.
                        GradientDrawable imageBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-12964754, -1543334, -544153});
                        imageBackground.setCornerRadius(AndroidUtilities.dp(12));
                        postImage.setBackground(imageBackground);
                        post.addView(postImage, ViewLayoutParams.linearParamsSized(ViewGroup.LayoutParams.MATCH_PARENT, 72));
                        TextView postText = OnboardingFragment.createTextView(parentActivity, 14, -1);
                        postText.setText((zh ? "今天的晚霞太好看了 🌇" : "Tonight's sunset 🌇") + "   ♥ 24");
                        post.addView(postText, ViewLayoutParams.linearParamsMargins(0, 8, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        card.addView(post);
                        break;
                    case 1:
                        // Ordinal 1 builds a sample agents list: a centered title and three rows,
                        // each with a letter icon, a bold name and a description.
                        card = OnboardingFragment.createCardLayout(parentActivity);
                        TextView agentsTitle = OnboardingFragment.createTextView(parentActivity, 15, -1);
                        agentsTitle.setTypeface(AndroidUtilities.bold());
                        agentsTitle.setGravity(Gravity.CENTER);
                        agentsTitle.setText(zh ? "AI 智能体" : "AI Agents");
                        card.addView(agentsTitle, ViewLayoutParams.linearParamsMargins(0, 0, 0, 10, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        String[][] agents = zh ? new String[][]{{"写作助手", "邮件、文案、帖子，告诉它要点就行"}, {"出行规划", "按天排好行程、交通和预算"}, {"学习伙伴", "把难懂的概念讲清楚，还会出题考你"}} : new String[][]{{"Writer", "Emails, posts and captions from a few notes"}, {"Trip Planner", "Day-by-day plans with transport and budget"}, {"Study Buddy", "Explains hard topics and quizzes you"}};
                        int[] agentColors = new int[]{-10593050, -13586233, -24822};
                        for (int i = 0; i < 3; i++) {
                            LinearLayout row = new LinearLayout(parentActivity);
                            row.setOrientation(LinearLayout.HORIZONTAL);
                            row.setGravity(Gravity.CENTER_VERTICAL);
                            // Row 0 gets a different background color from the other rows, and
                            // later rows get a top margin of 8 while the first gets none.
                            row.setBackground(OnboardingFragment.createRoundedBackground(16, i == 0 ? -12961220 : -13882322));
                            row.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(12), AndroidUtilities.dp(10));
                            TextView agentIcon = OnboardingFragment.createTextView(parentActivity, 18, -1);
                            agentIcon.setGravity(Gravity.CENTER);
                            agentIcon.setText(agents[i][0].substring(0, 1));
                            agentIcon.setBackground(OnboardingFragment.createRoundedBackground(20, agentColors[i % 3]));
                            row.addView(agentIcon, ViewLayoutParams.linearParamsMargins(0, 0, 10, 0, 40, 40));
                            LinearLayout texts = new LinearLayout(parentActivity);
                            texts.setOrientation(LinearLayout.VERTICAL);
                            TextView agentName = OnboardingFragment.createTextView(parentActivity, 15, -1);
                            agentName.setTypeface(AndroidUtilities.bold());
                            agentName.setText(agents[i][0]);
                            texts.addView(agentName);
                            TextView agentDesc = OnboardingFragment.createTextView(parentActivity, 13, -7434605);
                            agentDesc.setText(agents[i][1]);
                            // Descriptions are limited to two lines and end with an ellipsis when
                            // longer.
                            agentDesc.setMaxLines(2);
                            agentDesc.setEllipsize(TextUtils.TruncateAt.END);
                            texts.addView(agentDesc);
                            row.addView(texts, ViewLayoutParams.linearParamsWeight(1, 0, ViewGroup.LayoutParams.WRAP_CONTENT));
                            card.addView(row, ViewLayoutParams.linearParamsMargins(0, i == 0 ? 0 : 8, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        break;
                    default:
                        // Any other ordinal builds the Pro card: an optional price line, then a
                        // list of perks and a payment note.
                        card = ClassRegistry.createLayout(parentActivity, LinearLayout.VERTICAL);
                        // The price line appears only when a plan is present; its text comes from
                        // starsPerPeriod with the plan's stars and days.
                        if (fragment.callback != null) {
                            TextView priceView = OnboardingFragment.createTextView(parentActivity, 22, -1);
                            priceView.setTypeface(AndroidUtilities.bold());
                            priceView.setGravity(Gravity.CENTER);
                            Plan plan = fragment.callback;
                            priceView.setText(fragment.apiClient.starsPerPeriod(plan.stars, plan.days));
                            card.addView(priceView, ViewLayoutParams.linearParamsMargins(0, 0, 0, 12, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        // Uses the perk rows from ProPerkUtils when there are any and builds the
                        // three fixed perk rows below only when that list is empty; both paths end
                        // with addPaymentNote.
                        List perks = ProPerkUtils.buildPerkRows();
                        if (!perks.isEmpty()) {
                            card.addView(ProPerkUtils.buildPerkList(parentActivity, perks, new GravityMatcher(
                                    -14935010,
                                    -1,
                                    -7434605,
                                    -16777216,
                                    -10742)));
                            fragment.addPaymentNote(parentActivity, card);
                        } else {
                            String[][] fallbackPerks = zh ? new String[][]{
                                    {"更多 AI 额度", "AI 对话、写作、总结、智能体、生图和语音转文字，每天可用次数更多。"},
                                    {"所有设备共享", "绑定同一个 Telegram 账号的设备共享 Pro。"},
                                    {"用 Telegram Stars 付款", "不需要绑卡，已是 Pro 时再买会从到期时间往后延。"}
                            } : new String[][]{
                                    {"More AI every day", "Higher daily limits for AI chat, writing, summaries, agents, images and transcription."},
                                    {"Shared across devices", "Every device linked to your Telegram account shares Pro."},
                                    {"Paid with Telegram Stars", "No card needed. Buying again while Pro extends from the current end date."}
                            };
                            String[] perkIcons = new String[]{"✦", "⇄", "⭐"};
                            int[] perkIconColors = new int[]{-10593050, -16087809, -24822};
                            for (int i = 0; i < fallbackPerks.length; i++) {
                                LinearLayout row = ClassRegistry.createLayout(parentActivity, LinearLayout.HORIZONTAL);
                                row.setBackground(OnboardingFragment.createRoundedBackground(16, -14935010));
                                row.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12));
                                TextView perkIcon = OnboardingFragment.createTextView(parentActivity, 16, -1);
                                perkIcon.setGravity(Gravity.CENTER);
                                // Icons and colors are indexed modulo their array lengths, so a
                                // fourth perk at i = 3 would reuse index 0 rather than run past
                                // the end.
                                perkIcon.setText(perkIcons[i % perkIcons.length]);
                                perkIcon.setBackground(OnboardingFragment.createRoundedBackground(10, perkIconColors[i % perkIconColors.length]));
                                row.addView(perkIcon, ViewLayoutParams.linearParamsMargins(0, 0, 12, 0, 34, 34));
                                LinearLayout texts = new LinearLayout(parentActivity);
                                texts.setOrientation(LinearLayout.VERTICAL);
                                TextView perkTitle = OnboardingFragment.createTextView(parentActivity, 15, -1);
                                perkTitle.setTypeface(AndroidUtilities.bold());
                                perkTitle.setText(fallbackPerks[i][0]);
                                texts.addView(perkTitle);
                                TextView perkDesc = OnboardingFragment.createTextView(parentActivity, 13, -7434605);
                                perkDesc.setText(fallbackPerks[i][1]);
                                texts.addView(perkDesc);
                                row.addView(texts, ViewLayoutParams.linearParamsWeight(1, 0, ViewGroup.LayoutParams.WRAP_CONTENT));
                                card.addView(row, ViewLayoutParams.linearParamsMargins(0, i == 0 ? 0 : 8, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                            fragment.addPaymentNote(parentActivity, card);
                        }
                        break;
                }
                // Adds the single card built above to the cleared container.
                container.addView(card, ViewLayoutParams.frameParamsHeight(-2.0F, ViewGroup.LayoutParams.MATCH_PARENT));
                // Pro with billing disabled gets a Coming soon label, and the button is disabled
                // and dimmed below.
                boolean comingSoon = tier == AddKeywordClickListener.PRO && !fragment.billingEnabled;
                if (comingSoon) {
                    fragment.nextButton.setText(zh ? "即将推出" : "Coming soon");
                } else if (tier == AddKeywordClickListener.PRO && fragment.callback != null) {
                    int subscribedStars = fragment.callback.stars;
                    int subscribedDays = fragment.callback.days;
                    fragment.nextButton.setText(subscribedStars <= 0
                            ? fragment.apiClient.aiEnableAccept(AddKeywordClickListener.PRO)
                            : (zh ? "订阅 · " : "Subscribe · ") + fragment.apiClient.starsPerPeriod(subscribedStars, subscribedDays));
                } else {
                    fragment.nextButton.setText(fragment.apiClient.aiEnableAccept(tier));
                }
                // Enabled state and opacity are set on every call, so moving from a coming-soon
                // Pro page to another tier restores a usable button.
                fragment.nextButton.setEnabled(!comingSoon);
                fragment.nextButton.setAlpha(comingSoon ? 0.45f : 1f);
                String skipText;
                // Only ordinals 0, 1 and 4 get skip text; every other ordinal gets none.
                switch (tier.ordinal()) {
                    case 0:
                        skipText = zh ? "暂不开启" : "Continue without AI";
                        break;
                    case 1:
                        skipText = zh ? "暂不开启" : "Continue without AI Agents";
                        break;
                    case 4:
                        skipText = zh ? "暂不订阅" : "Continue without Pro";
                        break;
                    default:
                        skipText = null;
                        break;
                }
                fragment.skipButton.setText(skipText);
                // Without text the skip button is INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
                fragment.skipButton.setVisibility(skipText != null ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            case 11: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) target;
                String name = (String) payload;
                AudioEventListener listener = (AudioEventListener) dispatcher.listener;
                String platformSummary = PlatformInfo.summary;
                // The dispatcher's listener must be a TextureHost, since its renderer supplies the
                // analytics collector; the event carries the current event time, the name and the
                // value 2, and is sent under id 1012.
                AnalyticsCollector collector = ((TextureHost) listener).renderer.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1012, new AnalyticsEvent(eventTime, name, 2));
                break;
            }
            case 12: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) target;
                PlayerEvent event = (PlayerEvent) payload;
                AudioEventListener listener = (AudioEventListener) dispatcher.listener;
                String platformSummary = PlatformInfo.summary;
                // Delivers the player event to the renderer's event listeners through
                // FetchResult.dispatchEvent, again reaching the renderer through the listener cast
                // to TextureHost.
                FetchResult.dispatchEvent(((TextureHost) listener).renderer.eventListeners, event);
                break;
            }
            case 14: {
                HdmiRouteReceiver receiver = (HdmiRouteReceiver) target;
                AudioDeviceInfo active = (AudioDeviceInfo) payload;
                // Acts only when the receiver has an active value and the owner has a route state,
                // and only when the device differs, so a repeated notice for the same device
                // changes nothing.
                if (receiver.active != null) {
                    RouteState routeState = ((AudioOwner) receiver.owner.target).route;
                    if (routeState != null && !active.equals(routeState.device)) {
                        // The new device is stored before the state is rebuilt, so the rebuilt
                        // state and later comparisons use it.
                        routeState.device = active;
                        Context context = routeState.context;
                        AudioSettings settings = routeState.listener;
                        List devices = routeState.devices();
                        Diagnostics defaults = RouteUtils.defaults;
                        // registerReceiver with a null receiver registers nothing and returns the
                        // current sticky HDMI plug intent, if any; it is combined with the
                        // settings, the new device and the device list to build the applied state.
                        routeState.apply(RouteUtils.buildState(context,
                                context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")),
                                settings, active, devices));
                    }
                }
                break;
            }
            default: {
                // Any kind without its own case, such as 29 or a negative value, treats target as
                // a JobRunner and payload as a job: the job is prepared and then finished on the
                // runner with true.
                JobRunner runner = (JobRunner) target;
                BaseJob job = (Job) payload;
                job.prepare();
                runner.finish(job, true);
                break;
            }
        }
    }
}
