/*
 * Runs one of many small deferred actions, chosen by a code fixed at construction, as a Runnable
 * that can be posted or handed to callbacks. The general constructor takes any target and code.
 * The two typed constructors fix codes 23 and 24 and keep only the listener or the message. run
 * casts target to the class its code expects, so a mismatch fails only when the runnable executes.
 * Any code outside 0 to 28 runs the target as a PendingAction.
 */
package app.folders;

import app.bitstream.ThreadBoundValue;

import app.callbacks.BoostResultCallback;
import app.callbacks.BusinessSettingsSection;
import app.callbacks.ConnectedBotsSection;
import app.callbacks.GreetingSection;
import app.callbacks.LocationSection;
import app.callbacks.QuickRepliesStore;
import app.callbacks.QuickReplySection;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Trace;
import android.view.View;

import androidx.lifecycle.e0_2;

import app.article.ArticleDrawable;
import app.article.ArticleEditor;
import app.article.ArticleRefresher;
import app.article.Preconditions;

import app.dispatch.PlayerImpl;
import app.dispatch.PlayerInternal;
import app.dispatch.PlayerMessage;
import app.dispatch.StripItemView;
import app.dispatch.SurfaceListener;

import java.nio.MappedByteBuffer;

import org.telegram.ui.Components.BulletinFactory;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.voip.GroupCallMessage;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.Cells.InputCell;
import org.telegram.ui.Components.q71;
import org.telegram.ui.LaunchActivity;

import app.proxy2.FontFiles;
import app.proxy2.MetadataReader;
import app.proxy2.PrivacyPolicyDialog;
import app.proxy2.TypefaceImpl;

import app.util.TraceSections;

import app.ai3.LuckgramSettings;

import app.adapter.ObjectAdapter;

import app.voice.VoiceRecordController;

import app.stubs.NoOpCallbacks;

import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsEvent;
import app.analytics.EventTime;
import app.audio.AudioManagers;
import app.credentials.SelectorRequest;
import app.credentials.errors.SelectorException;
import app.drawing.DrawingView;
import app.emoji.EmojiMetadata;
import app.fonts.FontEntry;
import app.groupcall.MessageStatusView;
import app.media.PendingAction;
import app.playerutil.DeviceInfo;
import app.playerutil.HandlerWrapper;
import app.playerutil.PlayerLog;
import app.playerutil.ValueUpdate;
import app.tracing.TraceConfig;
import app.transitions.TransitionState;
import app.typeface.TypefaceFactory;

/** Runnable that runs one of several small actions, chosen by {@link #type}. */
public final class RunnableDispatcher implements Runnable {

    public final int type;
    public final Object target;

    /**
     * Fixes code 23, which clears the listener's player surface. The texture is not stored.
     */
    public RunnableDispatcher(SurfaceListener listener, SurfaceTexture texture) {
        this.type = 23;
        this.target = listener;
    }

    /**
     * Fixes code 24, which delivers the stored message. The player argument is not stored.
     */
    public RunnableDispatcher(PlayerInternal playerInternal, PlayerMessage message) {
        this.type = 24;
        this.target = message;
    }

    public RunnableDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        // Read only by case 27, where it becomes 1 once an activated account exists.
        int hasAccount = 0;
        switch (type) {
            case 0: ((app.folders.KeywordFolderFragment) target).finishFragment(); break;
            case 1: ((VoiceRecordController) target).cancelRecording(); break;
            case 2: {
                BusinessSettingsSection section = (BusinessSettingsSection) target;
                // In cases 2, 5, 6 and 7, the list adapter is updated before the section reloads.
                // Case 4 does the same but skips the adapter when it is null.
                section.fragment.listAdapter.update(true);
                section.reload(true); break;
            }
            case 3: {
                AndroidUtilities.addToClipboard(((TL_account.TL_businessChatLink) target).link);
                BulletinFactory.b0(LaunchActivity.getLastFragment()).createLinkCopiedBulletin(false).show(); break;
            }
            case 4: {
                ConnectedBotsSection botsSection = (ConnectedBotsSection) target;
                q71 rowAdapter = botsSection.listAdapter;
                if (rowAdapter != null) {
                    rowAdapter.update(true);
                }
                botsSection.reload(true); break;
            }
            case 5: {
                GreetingSection greetingSection = (GreetingSection) ((ObjectAdapter) target).target;
                greetingSection.fragment.listAdapter.update(true);
                greetingSection.reload(); break;
            }
            case 6: {
                LocationSection locationSection = (LocationSection) target;
                locationSection.fragment.listAdapter.update(true);
                locationSection.reload(true); break;
            }
            case 7: {
                QuickReplySection quickReplySection = (QuickReplySection) target;
                quickReplySection.fragment.listAdapter.update(true);
                quickReplySection.reload(true); break;
            }
            case 8: ((BoostResultCallback) target).run(false); break;
            case 9: {
                NotificationCenter.getInstance(((QuickRepliesStore) target).account).postNotificationName(NotificationCenter.quickRepliesUpdated);
                break;
            }
            case 10: ((androidx.activity.h_2) target).invalidateOptionsMenu(); break;
            case 11: androidx.activity.i_2.a((androidx.activity.i_2) target); break;
            case 12: ((androidx.activity.n_2) target).b(); break;
            case 13: {
                androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) target;
                Object lock = loader.d;
                // Returns early without loading when n is null at the time of the check.
                synchronized (lock) {
                    if (loader.n == null) {
                        return;
                    }
                }
                try {
                    FontEntry font = loader.d();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // A non-zero result is thrown here and caught below, so it reaches onFailed
                    // like any other error.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        int traceLevel = TraceConfig.level;
                        // Every trace section begun here is closed in a finally block, so an
                        // exception does not leave a section open.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        NoOpCallbacks noOpCallbacks = loader.c;
                        Context context = loader.a;
                        noOpCallbacks.getClass();
                        FontEntry[] fonts = {font};
                        TypefaceImpl typefaceImpl = TypefaceFactory.impl;
                        TraceSections.begin("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.impl.create(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFiles.mapFile(loader.a, font.uri);
                        // A missing mapped file or typeface becomes an exception that goes to
                        // onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.d) {
                        // n is read again under the lock, because it is only checked, not held,
                        // across the loading. When it is null the result is dropped, and b() still
                        // runs after either outcome.
                        androidx.emoji2.text.m_2 callback = loader.n;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    loader.b();
                } catch (Throwable e) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.m_2 callback = loader.n;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                    loader.b();
                }
                break;
            }
            case 14: {
                e0_2 owner = (e0_2) target;
                androidx.lifecycle.v_2 registry = owner.f;
                // ON_PAUSE is sent only when b is 0, and that step also sets c. ON_STOP then needs
                // a to be 0 and c to be set, and it sets d.
                if (owner.b == 0) {
                    owner.c = true;
                    registry.e(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c) {
                    registry.e(androidx.lifecycle.m_2.ON_STOP);
                    owner.d = true;
                }
                break;
            }
            case 15: {
                ((SelectorRequest) target).getCallback().onError(new SelectorException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 2));
                break;
            }
            case 16: {
                View view = ((InputCell) target).editText;
                // Focus comes first so that the keyboard opens for this field. Case 17 shows the
                // keyboard without requesting focus.
                view.requestFocus();
                AndroidUtilities.showKeyboard(view); break;
            }
            case 17: {
                AndroidUtilities.showKeyboard(((ArticleEditor) target).inputRow.editText);
                break;
            }
            case 18: {
                ((Preconditions) target).invalidate();
                break;
            }
            case 19: {
                TransitionState state = (TransitionState) target;
                // Drops the held views, listener and animator before clearing the target.
                state.startView = null;
                state.endView = null;
                state.listener = null;
                state.animator = null;
                state.setTarget(null);
                break;
            }
            case 20: {
                ((ArticleDrawable) target).invalidateSelf();
                break;
            }
            case 21: {
                ((ArticleRefresher) target).refresh();
                break;
            }
            case 22: {
                PlayerImpl player = (PlayerImpl) target;
                ThreadBoundValue sessionIdState = player.audioSessionState;
                Context context = player.context;
                String deviceInfo = DeviceInfo.description;
                // A result of -1 is stored as 0. For example, if the current value is 0 and 37 is
                // generated, both the value and the renderers are updated, while a -1 that maps to
                // 0 changes nothing.
                int generateAudioSessionId = AudioManagers.get(context).generateAudioSessionId();
                if (generateAudioSessionId == -1) {
                    generateAudioSessionId = 0;
                }
                sessionIdState.getClass();
                Looper myLooper = Looper.myLooper();
                Object current;
                // The current value is read on whichever looper is running. Off the internal
                // looper, checkState requires the application looper and throws on any other
                // thread.
                if (myLooper == ((HandlerWrapper) sessionIdState.internalHandler).handler.getLooper()) {
                    current = sessionIdState.internalValue;
                } else {
                    app.proxy2.Preconditions.checkState(myLooper == ((HandlerWrapper) sessionIdState.applicationHandler).handler.getLooper());
                    current = sessionIdState.applicationValue;
                }
                if (((Integer) current).intValue() != generateAudioSessionId) {
                    Integer valueOf = (Integer) (sessionIdState.applicationValue = Integer.valueOf(generateAudioSessionId));
                    ValueUpdate update = new ValueUpdate(sessionIdState, valueOf, 0);
                    HandlerWrapper internalHandler = (HandlerWrapper) sessionIdState.internalHandler;
                    // The update is posted only while the internal handler's thread is still
                    // alive. The renderer messages are sent regardless.
                    if (internalHandler.handler.getLooper().getThread().isAlive()) {
                        internalHandler.post(update);
                    }
                    player.sendRendererMessage(1, 10, generateAudioSessionId);
                    player.sendRendererMessage(2, 10, generateAudioSessionId);
                }
                break;
            }
            case 23: {
                PlayerImpl player = ((SurfaceListener) target).player;
                player.setSurface(null);
                player.onSurfaceSizeChanged(0, 0);
                break;
            }
            case 24: {
                PlayerMessage message = (PlayerMessage) target;
                try {
                    PlayerInternal.deliverMessage(message);
                } catch (StripItemView e) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
                break;
            }
            case 25: {
                ((DrawingView) target).invalidate();
                break;
            }
            case 26: {
                AnalyticsCollector dispatcher = (AnalyticsCollector) target;
                EventTime eventTime = dispatcher.currentEventTime();
                // The event is sent first and the listeners are flushed after it, so queued
                // notifications go out together.
                dispatcher.sendEvent(eventTime, 1028, new AnalyticsEvent(eventTime, 10));
                dispatcher.listeners.flush();
                break;
            }
            case 27: {
                Activity activity = (LaunchActivity) target;
                // A finishing activity gets no dialog.
                if (activity.isFinishing()) {
                    return;
                }
                // hasAccount becomes 1 only when at least one account is activated. With no account
                // the dialog is never shown.
                if (UserConfig.getActivatedAccountsCount() > 0) {
                    hasAccount = 1;
                }
                // The remote value defaults to 0, and a stored value that does not parse leaves
                // the accepted version at 0. For example, latest 3 with stored "2" shows the
                // dialog, a stored "abc" also shows it, and latest 0 never does.
                long latestVersion = LuckgramSettings.getRemoteLong(0, "app.privacy_version");
                long acceptedVersion = 0;
                try {
                    acceptedVersion = Long.parseLong(LuckgramSettings.getString2("privacy_policy_version", "0"));
                } catch (NumberFormatException e3) {
                }
                if (hasAccount != 0 && latestVersion > 0 && latestVersion > acceptedVersion) {
                    PrivacyPolicyDialog.show(activity, null, true, null);
                }
                break;
            }
            case 28: {
                MessageStatusView statusView = (MessageStatusView) target;
                GroupCallMessage message = statusView.message;
                // With no message attached, the icons are left as they are. Otherwise each icon's
                // visibility follows the message's delayed and error states.
                if (message != null) {
                    statusView.delayedIcon.setVisible(message.isSendDelayed(), true);
                    statusView.errorIcon.setVisible(statusView.message.isSendError(), true);
                }
                break;
            }
            default: ((PendingAction) target).execute(); break;
        }
    }
}
