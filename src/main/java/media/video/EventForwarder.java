/*
 * A single adapter that implements many unrelated callback interfaces and forwards each callback
 * to the one target object given at construction. Each callback casts target to the type it needs.
 * Only onError2, onResult and accept read kind, and each chooses between two target types. Every
 * other callback assumes one fixed type, so a caller must pair each target with the interfaces
 * that will actually call it, or a ClassCastException follows. Callbacks with empty bodies ignore
 * their events.
 */
package media.video;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.view.Surface;
import android.webkit.WebView;

import app.ai3.AiClient;
import app.ai3.LuckgramAiError;
import app.ai3.AiErrorMessages;
import app.ai3.AiResultCallback;
import app.ai3.LuckgramSettings;
import app.ai3.ChatMessage;
import app.ai3.StreamChunk;
import app.anim.ProgressAnimator;
import app.chat.ActionListener;
import app.chat.ChatHost;
import app.chat.MenuState;
import app.discover.BlockedUsersFragment;
import app.discover.DiscoverResult;
import app.dispatch.Disposable;
import app.events.PlayerEventListener;
import app.flags.proxy.ProxyFactory;
import app.task.AspectRatioView;
import app.viewer.PlayerHolder;
import app.viewer.StateRunnable;
import app.viewer.ViewHolder;
import app.webkit.Host;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.cast.b1_2;
import com.google.android.gms.internal.cast.b2_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import media.analytics.Event;
import media.format.VideoSize;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.AccountFragment;
import org.telegram.ui.ClassRegistry;
import org.telegram.ui.Components.PlayerCore;
import org.telegram.ui.Components.TextureListener;

import playservices.cast.ClientSettings;
import playservices.cast.Logger;
import playservices.cast.Service;
import playservices.cast.ServiceProxy;
import playservices.castanalytics.Listener;
import playservices.castcontext.CastInitializer;
import playservices.castcontext.SessionConfig;
import app.wrapper.MultiDelegate;
import playservices.castoptions.Config;
import playservices.castoptions.ConfigKey;
import playservices.castoptions.Features;
import playservices.common.Checks;
import playservices.common.ServiceClient;
import playservices.features.ApiFeature;
import playservices.ipc.BinderProxy;
import playservices.recaptcha.ParcelHelper;
import playservices.recaptcha.RecaptchaClient;
import playservices.recaptcha.RecaptchaService;
import playservices.recaptcha.ResultBinder;
import playservices.recaptchaparams.RequestConfig;

import telemetry.destination.Destination;
import telemetry.encoding.Encoding;
import telemetry.runtime.TelemetryRuntime;

import voice.tidy.TidyCallback;
import voice.transcription.VoiceInputDialog;

public final class EventForwarder implements VideoListener, AiResultCallback, PlayerEventListener, TextureListener, Host, androidx.activity.result.b_2, com.google.android.gms.common.api.internal.s_2, OnSuccessListener, ActionListener {
    /**
     * Chooses the branch in onError2, onResult and accept: 1 means a BlockedUsersFragment for the
     * first two, 6 means a Config for accept, and any other value takes the default branch.
     */
    public final int kind;

    /**
     * Receives every forwarded callback; its runtime type must match the cast made by the callback
     * that is invoked.
     */
    public final Object target;

    public EventForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onError2(LuckgramAiError error) {
        // Kind 1 clears the loading flag and sets loadFailed before refreshList, so the redraw
        // already sees the failed state, and only then passes the error to reportResult.
        switch(this.kind) {
            case 1:
                {
                    BlockedUsersFragment fragment = (BlockedUsersFragment)this.target;
                    fragment.loading = false;
                    fragment.loadFailed = true;
                    fragment.refreshList();
                    BlockedUsersFragment.reportResult(fragment, error);
                    return;
                }
            default:
                {
                    VoiceInputDialog dialog = (VoiceInputDialog)this.target;
                    dialog.getClass();
                    // The codes consent_denied and cancelled close the dialog without showing any
                    // message.
                    if(error != null) {
                        String code = error.code;
                        if("consent_denied".equals(code) || "cancelled".equals(code)) {
                            dialog.dismiss();
                            return;
                        }
                    }

                    // A null error gets the generic text for a null error; state 2 is the same
                    // state onResult uses for its empty-result message.
                    String message = error == null ? AiErrorMessages.errorMessage(null) : error.toUserMessage();
                    dialog.setState(2, message);
                    return;
                }
        }
    }

    @Override
    public void accept(Object client, Object completion) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 6:
                {
                    // Kind 6 makes two binder calls. It first sends a parcel carrying the config
                    // key with code 18, then an empty parcel with code 17 on a freshly fetched
                    // proxy, and only after both completes the task with null.
                    ServiceClient castClient = (Service)client;
                    TaskCompletionSource source = (TaskCompletionSource)completion;
                    BinderProxy proxy = (ServiceProxy)castClient.getService();
                    ConfigKey key = ((Config)target).key;
                    Parcel parcel = proxy.obtainParcel();
                    com.google.android.gms.internal.cast.u.d(parcel, key);
                    proxy.transact(parcel, 18);
                    BinderProxy nextProxy = (ServiceProxy)castClient.getService();
                    nextProxy.transact(nextProxy.obtainParcel(), 17);
                    source.setResult(null);
                    return;
                }
            default:
                {
                    // The default branch sets no result on source itself; source is handed to the
                    // ResultBinder that goes into the parcel.
                    ServiceClient recaptchaClient = (RecaptchaClient)client;
                    TaskCompletionSource source = (TaskCompletionSource)completion;
                    RequestConfig request = (RequestConfig)target;
                    ResultBinder binder = new ResultBinder(0, source);
                    RecaptchaService service = (RecaptchaService)recaptchaClient.getService();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService");
                    int marker = ParcelHelper.MARKER;
                    parcel.writeStrongBinder(binder);
                    // The 1 is the non-null marker that precedes a Parcelable argument in a Binder
                    // call; the request then writes itself with flags 0, and the parcel is sent
                    // under code 2.
                    parcel.writeInt(1);
                    request.writeToParcel(parcel, 0);
                    service.transact(parcel, 2);
                    return;
                }
        }
    }

    @Override
    public void openChat(long dialogId) {
        ((ChatHost)this.target).presentFragment(AccountFragment.newInstance(dialogId));
    }

    @Override
    public void refresh() {
        // The progress animation's first argument is true only when the menu is expanded and
        // nothing is selected; the action button is made visible in every case.
        ChatHost host = (ChatHost)this.target;
        ProgressAnimator progress = host.progress;
        MenuState menuState = host.menuState;
        progress.animate(menuState.expanded && menuState.selectedCount == 0, true);
        host.layout.actionButton.setVisible(true);
    }

    @Override
    public void close() {
        ((ChatHost)this.target).finishFragment();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView view) {
        // The provider that the wrapped factory creates for view is passed to ProxyFactory.create
        // with the boundary interface, and the result is returned cast to that interface.
        return (WebViewProviderBoundaryInterface)ProxyFactory.create(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).createWebView(view));
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface)this.target).getSupportedFeatures();
    }

    @Override
    public void onPlaybackStarted() {
        // Render state is updated only while the fragment holds a surface; without one the start
        // event is ignored.
        ChannelFragment fragment = (ChannelFragment)this.target;
        if(fragment.surface != null) {
            fragment.updateRenderState(0, 1);
        }
    }

    @Override
    public void onInvalidate() {
        ((ViewHolder)this.target).view.invalidate();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface)ProxyFactory.create(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).getStatics());
    }

    @Override
    public void onPlaybackStopped() {
        Disposable disposable = ((ChannelFragment)this.target).dismisser;
        if(disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void j(Object result) {
        // Handles the result of the dialog launched by the proxy billing activity. The response
        // code obtained from the result intent goes to the activity's receiver J, a log line is
        // written unless the outcome was fully successful, and the activity is then finished.
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2)this.target;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2)result;
        activity.getClass();
        Intent data = activityResult.b;
        int responseCode = com.google.android.gms.internal.play_billing.u.e("ProxyBillingActivityV2", data).a;
        ResultReceiver receiver = activity.J;
        if(receiver != null) {
            // Extras are null when no intent came back, and nothing is sent when the activity has
            // no receiver.
            Bundle extras = data == null ? null : data.getExtras();
            receiver.send(responseCode, extras);
        }

        int resultCode = activityResult.a;
        // Logs unless resultCode is -1, Android's RESULT_OK, and the billing response code is 0.
        if(resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.u.h("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing\'s responseCode: " + responseCode);
        }

        // Reached on every path, so the activity closes whether or not a receiver exists or the
        // dialog succeeded.
        activity.finish();
    }

    @Override
    public void onSettingsChanged(boolean enabled) {
    }

    @Override
    public void onError(PlayerCore player, Exception e) {
    }

    @Override
    public void onFirstFrameRendered() {
        // The saved surface is attached to the holder only if the fragment still has one;
        // firstFrameRendered stays unchanged otherwise.
        ChannelFragment fragment = (ChannelFragment)this.target;
        Surface surface = fragment.surface;
        if(surface != null) {
            fragment.surfaceHolder.setSurface(surface);
            fragment.firstFrameRendered = true;
        }
    }

    @Override
    public void onRenderedFirstFrame(Event event) {
    }

    @Override
    public void onResult(Object result) {
        switch(this.kind) {
            case 1: {
                // A page of the block list: ids not yet listed are added and the cursor moves on.
                DiscoverResult page = (DiscoverResult)result;
                BlockedUsersFragment fragment = (BlockedUsersFragment)this.target;
                // All three flags are set before refreshList so the list redraws as a finished,
                // successful load.
                fragment.loading = false;
                fragment.loadFailed = false;
                fragment.finishedLoading = true;
                for (String id : page.ids) {
                    if (!fragment.blockedIds.contains(id)) {
                        fragment.blockedIds.add(id);
                    }
                }
                fragment.nextCursor = page.nextCursor;
                fragment.refreshList();
                return;
            }
            default:
                // The default kind treats result as a transcription chunk and trims its text, with
                // null treated as empty. An empty result shows error state 2. With the
                // dictation_ai_tidy setting on, the text is sent to be tidied; otherwise it is
                // inserted as is.
                StreamChunk chunk = (StreamChunk)result;
                VoiceInputDialog dialog = (VoiceInputDialog)this.target;
                String text = chunk.text;
                String trimmed = text == null ? "" : text.trim();
                if(trimmed.isEmpty()) {
                    dialog.setState(2, AiErrorMessages.localize("没有识别到文字", "No words recognized"));
                }
                else if(LuckgramSettings.isEnabled("dictation_ai_tidy")) {
                    dialog.statusView.setText(AiErrorMessages.localize("正在整理…", "Tidying up…"));
                    // The request handle is kept on the dialog so it stays reachable, the chat
                    // task gets a single user message, and TidyCallback receives the dialog and
                    // the untidied trimmed text.
                    dialog.request = AiClient.getInstance().runChatTask(dialog.getContext(), "writing", "dictation", null, Collections.singletonList(ChatMessage.userMessage(trimmed)), false, new TidyCallback(dialog, trimmed));
                }
                else {
                    VoiceInputDialog.insertText(dialog, trimmed);
                }

                return;
        }
    }

    @Override
    public void onSeekFinished(Event event) {
    }

    @Override
    public void onSeekStarted(Event event) {
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // Both arguments are ignored and the player is asked directly. While it plays, hideTask is
        // posted to the UI thread; otherwise any pending post of it is cancelled. With no player
        // nothing happens.
        PlayerHolder holder = (PlayerHolder)this.target;
        StateRunnable hideTask = holder.hideTask;
        PlayerCore player = holder.player;
        if(player == null) {
            return;
        }

        if(player.isPlaying()) {
            AndroidUtilities.runOnUIThread(hideTask);
        }
        else {
            AndroidUtilities.cancelRunOnUIThread(hideTask);
        }
    }

    @Override
    public boolean onSurfaceDestroyed(SurfaceTexture texture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        AspectRatioView videoView = ((PlayerHolder)this.target).videoView;
        if(videoView != null && height != 0) {
            // This is float division of the pixel-corrected width by the height. Height 0 is
            // skipped so that no Infinity or NaN is stored.
            float ratio = (((float)width) * pixelWidthHeightRatio) / ((float)height);
            // Only a difference of at least 0.0001 stores the new ratio and requests layout. For
            // example, 1920x1080 with pixel ratio 1.0 gives 1.7778, and a later 1.77775 differs by
            // 0.00005, so it changes nothing.
            if(Math.abs(videoView.aspectRatio - ratio) >= 0.0001f) {
                videoView.aspectRatio = ratio;
                videoView.requestLayout();
            }
        }
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onSuccess(Object result) {
        // Reads Cast option flags from the bundle and, only when m0_2.j is true, sets up session
        // analytics, feature usage tracking, or both. It returns without registering anything if
        // m0_2.j is false or neither is enabled.
        CastInitializer initializer = (CastInitializer)this.target;
        BaseBundle bundle = (Bundle)result;
        if(com.google.android.gms.internal.cast.m0_2.j) {
            Context context = initializer.context;
            ClientSettings client = initializer.clientSettings;
            SessionConfig sessionConfig = initializer.sessionConfig;
            com.google.android.gms.internal.cast.t_2 analyticsConfig = initializer.analyticsConfig;
            com.google.android.gms.internal.cast.c_2 featureUsage = initializer.featureUsage;
            com.google.android.gms.internal.cast.m0_2 analytics = new com.google.android.gms.internal.cast.m0_2(context, client, sessionConfig, analyticsConfig, featureUsage);
            int analyticsMode;
            // The mode comes from FLAG_CLIENT_SESSION_ANALYTICS_MODE when that key is present.
            // Otherwise FLAG_CLIENT_SESSION_ANALYTICS_ENABLED set to true yields 1, and anything
            // else yields 0.
            if(bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE")) {
                analyticsMode = bundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0);
            }
            else if(bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED") && bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)) {
                analyticsMode = 1;
            }
            else {
                analyticsMode = 0;
            }

            boolean featureUsageEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false);
            // Mode 0 with feature usage off returns here: the analytics object has been built, but
            // no transport, preference or listener is set up.
            if(analyticsMode == 0) {
                if(!featureUsageEnabled) {
                    return;
                }

                analyticsMode = 0;
                featureUsageEnabled = true;
            }

            String packageName = context.getPackageName();
            Locale locale = Locale.ROOT;
            String prefsName = ClassRegistry.concat(packageName, ".client_cast_analytics_data");
            // h becomes 1 when the upload mode flag is 0 or missing, since getLong returns 0 for
            // an absent key, and 2 for any other value.
            analytics.h = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") == 0L ? 1 : 2;
            // The telemetry runtime is initialized with the context before getInstance is used to
            // build the CAST_SENDER_SDK transport.
            TelemetryRuntime.initialize(context);
            analytics.g = TelemetryRuntime.getInstance().newFactory(Destination.INSTANCE).getTransport("CAST_SENDER_SDK", new Encoding("proto"), com.google.android.gms.internal.cast.y_2.a);
            // e keeps its previous value unless the bucket size key is present.
            if(bundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                analytics.e = bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE");
            }

            // Opened on the application context under prefsName, which is built from the package
            // name and the .client_cast_analytics_data suffix; the same preferences go to both
            // Listener and the b2_2 instance below.
            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(prefsName, 0);
            if(analyticsMode != 0) {
                String[] keys = new String[]{"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR", "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
                com.google.android.gms.common.api.internal.ApiCallBuilder builder = com.google.android.gms.common.api.internal.w_2.b();
                // Requests the two status-code dictionaries through the client using the builder
                // values set here; Listener receives the analytics object, package name, mode and
                // preferences only on success.
                builder.d = new MultiDelegate(client, keys, 4);
                builder.e = new ApiFeature[]{Features.SESSION};
                builder.c = false;
                builder.b = 8426;
                client.execute(0, builder.b()).addOnSuccessListener(new Listener(analytics, packageName, analyticsMode, preferences));
            }

            if(featureUsageEnabled) {
                Checks.checkNotNull(preferences);
                Logger logger = b2_2.i;
                b2_2 usage;
                // The b2_2 instance is created only while b2_2.k is null, under a lock on the
                // class; later calls reuse it even if they pass other preferences or analytics.
                synchronized(b2_2.class) {
                    if(b2_2.k == null) {
                        b2_2.k = new b2_2(preferences, analytics, packageName);
                    }

                    usage = b2_2.k;
                }

                String usagePackage = usage.c;
                SharedPreferences usagePrefs = usage.b;
                HashSet detected = usage.f;
                String storedVersion = usagePrefs.getString("feature_usage_sdk_version", null);
                String storedPackage = usagePrefs.getString("feature_usage_package_name", null);
                // Both feature sets and h are reset before reloading, so nothing from an earlier
                // call carries over.
                detected.clear();
                HashSet reported = usage.g;
                reported.clear();
                usage.h = 0L;
                String sdkVersion = b2_2.j;
                // Stored data is reused only when both the version in b2_2.j and the package name
                // match what was saved. Otherwise every timestamp key and the last report time are
                // gathered as stale, and the current version and package are saved.
                if(sdkVersion.equals(storedVersion) && usagePackage.equals(storedPackage)) {
                    usage.h = usagePrefs.getLong("feature_usage_last_report_time", 0L);
                    long now = System.currentTimeMillis();
                    HashSet staleKeys = new HashSet();
                    Iterator<String> keyIterator = usagePrefs.getAll().keySet().iterator();
                    while(keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        // A timestamp key is either stale, a reported feature (which also counts
                        // as detected), or a detected feature; keys whose suffix b2_2.b maps to
                        // null are skipped.
                        if(key.startsWith("feature_usage_timestamp_")) {
                            long timestamp = usagePrefs.getLong(key, 0L);
                            // Entries older than 14 days are dropped.
                            if(timestamp != 0L && now - timestamp > 1209600000L) {
                                // A zero timestamp never counts as stale, and a stale key is added
                                // to neither set, even when its name matches a feature prefix.
                                staleKeys.add(key);
                            }
                            else if(key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                // Both prefixes are 41 characters long, so substring(41) keeps
                                // only what follows them:
                                // feature_usage_timestamp_detected_feature_ followed by NAME gives
                                // NAME.
                                b1_2 feature = b2_2.b(key.substring(41));
                                if(feature != null) {
                                    reported.add(feature);
                                    detected.add(feature);
                                }
                            }
                            else if(key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                b1_2 feature = b2_2.b(key.substring(41));
                                if(feature != null) {
                                    detected.add(feature);
                                }
                            }
                        }
                    }

                    // The stale keys are passed to c once the scan is done; e and d are
                    // null-checked before d is posted to e.
                    usage.c(staleKeys);
                    Checks.checkNotNull(usage.e);
                    Checks.checkNotNull(usage.d);
                    usage.e.post(usage.d);
                }
                else {
                    HashSet staleKeys = new HashSet();
                    Iterator<String> keyIterator = usagePrefs.getAll().keySet().iterator();
                    while(keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        if(key.startsWith("feature_usage_timestamp_")) {
                            staleKeys.add(key);
                        }
                    }

                    staleKeys.add("feature_usage_last_report_time");
                    usage.c(staleKeys);
                    // Saving the current version and package lets the next call take the matching
                    // branch above.
                    usagePrefs.edit().putString("feature_usage_sdk_version", sdkVersion).putString("feature_usage_package_name", usagePackage).apply();
                }

                // Runs after either branch, so b2_2.a gets CAST_CONTEXT on every call that enables
                // feature usage.
                b2_2.a(b1_2.CAST_CONTEXT);
                return;
            }
        }
    }
}
