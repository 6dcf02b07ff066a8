/*
 * Builds the settings list of feature toggles, grouped into six sections, plus account, consent,
 * update, diagnostic and debug rows, and reacts to taps on them. U assembles the items from
 * FeatureCatalog.features and from LuckgramSettings, and W dispatches a tap either by the
 * AiNoticeData attached to an item or by the item's numeric id. Feature rows carry ids from 1000
 * up, while fixed rows use 10 to 14, ids of 20 and above for placeholders, and 30 to 33 for debug
 * tests. The self-test helpers write into a shared StringBuilder that showLogDialog resets and
 * appendLog extends, so a test calls showLogDialog before logging. The fragment observes
 * luckgramSettingsChanged between onFragmentCreate and onFragmentDestroy.
 */
package app.ai3;

import app.callbacks.AccountCallback;
import app.callbacks.ConsentCallback;
import app.callbacks.ResultHandler;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.m0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.extras.DelayedTask;
import app.ui.extras.ToolActionHandler;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.j5_2;
import org.telegram.ui.Cells.s8_2;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;
import org.telegram.ui.Components.z71;

import app.article.TranslationCache;
import app.core.UpdateDialogs;
import app.diag.ProxyUtils;
import app.dispatch2.LinkAccountFragment;
import app.dispatch2.ProFragment;
import app.telegram.dispatch.PasswordCheckCallback;
import app.update.UpdateManager;
import app.wrapper.MultiDelegate;

public final class LuckgramFeaturesFragment extends t71 implements NotificationCenter.NotificationCenterDelegate {
    /**
     * Category ids in display order. Each feature's category is matched against these ids, and ids
     * 1 and 6 get extra rows.
     */
    public static final int[] SECTION_IDS = {1, 2, 3, 4, 5, 6};
    public TextView infoView;
    /**
     * Text view of the currently open log dialog. It stays null until showLogDialog runs, and
     * appendLog then only buffers.
     */
    public TextView logView;
    public final StringBuilder logBuilder = new StringBuilder();

    @Override
    public final void U(ArrayList items, q71 adapter) {
        // The same unmodifiable list is later searched with indexOf, so item ids depend on each
        // feature's position in FeatureCatalog.features.
        List<AiNoticeData> features = (List) Collections.unmodifiableList(FeatureCatalog.features);
        for (int sectionHeader : SECTION_IDS) {
            int sectionIndex = m0_2.d(sectionHeader);
            String sectionTitle;
            // The title is chosen from the index that m0_2.d returns for the section id, not from
            // the id itself. Any index above 5 gets the Debug title.
            switch (sectionIndex) {
                case 0:
                    sectionTitle = AiErrorMessages.localize("账号与隐私", "Accounts & Privacy");
                    break;
                case 1:
                    sectionTitle = AiErrorMessages.localize("消息与语言", "Messages & Language");
                    break;
                case 2:
                    sectionTitle = AiErrorMessages.localize("媒体、通话与存储", "Media, Calls & Storage");
                    break;
                case 3:
                    sectionTitle = AiErrorMessages.localize("资料与整理", "Profiles & Organization");
                    break;
                case 4:
                    sectionTitle = AiErrorMessages.localize("发现", "Discover");
                    break;
                case 5:
                    sectionTitle = "AI";
                    break;
                default:
                    sectionTitle = AiErrorMessages.localize("调试", "Debug");
            }
            items.add(c71.u(sectionTitle));
            List<AiNoticeData> sectionItems = new ArrayList<>();
            for (AiNoticeData feature : features) {
                String prefKey = feature.key;
                if (feature.category == sectionHeader) {
                    // A feature is hidden when its altScreenFactory returns true, when it is
                    // test-only, or when its remote flag is off.
                    if (feature.altScreenFactory != null && (Boolean) feature.altScreenFactory.run() || feature.testOnly
                            || !LuckgramSettings.isRemoteFeatureEnabled(prefKey) || !LuckgramSettings.isRemoteFeatureEnabled(prefKey)) {
                        continue;
                    }
                    sectionItems.add(feature);
                }
            }
            boolean hasVisibleItems = !sectionItems.isEmpty();
            // Section 1 always gets the Account row (id 11), and the Pro row (id 12) when
            // billing.enabled is true. It is therefore never treated as empty.
            if (sectionHeader == 1) {
                items.add(c71.e(11, AiErrorMessages.isChineseLocale() ? "账号" : "Account"));
                if (LuckgramSettings.currentConfig().getBoolean("billing.enabled", false)) {
                    items.add(c71.e(12, "Luckgram Pro"));
                }
                hasVisibleItems = true;
            }
            for (AiNoticeData feat : sectionItems) {
                int index = features.indexOf(feat);
                // Touches the cell factory class so it is loaded before its item is built.
                int viewType = AiNoticeCellFactory.viewType;
                c71 featureItem = c71.L(AiNoticeCellFactory.class);
                // The id is offset by 1000 so it cannot collide with the fixed ids 10 to 33. For
                // example, the feature at index 3 gets id 1003. W itself finds feature rows
                // through G, not through this id.
                featureItem.d = index + 1000;
                featureItem.G = feat;
                // The switch state is read from the local preference each time the list is built.
                featureItem.e = LuckgramSettings.isPreferenceEnabled(feat.key);
                items.add(featureItem);
            }
            // Section 6 ends with the consent row (id 10) and a status note whose wording depends
            // on the current consent state. It gets neither a placeholder nor the empty trailing
            // note.
            if (sectionHeader == 6) {
                String consentTitle = AiErrorMessages.localize("AI 服务授权", "AI service consent");
                String statusText = AiClient.getInstance().isConsentGiven() ? AiErrorMessages.localize("已同意", "Allowed") : AiErrorMessages.localize("未同意", "Not allowed");
                items.add(c71.f(consentTitle, statusText, 10));
                String statusDesc = AiClient.getInstance().isConsentGiven()
                        ? AiErrorMessages.localize("已同意，点按可撤回。撤回后下次使用 AI 功能时会重新询问。", "Allowed. Tap to revoke; you'll be asked again the next time you use an AI feature.")
                        : AiErrorMessages.localize("未同意，首次使用 AI 功能时会询问。", "Not allowed. You'll be asked the first time you use an AI feature.");
                items.add(c71.D(statusDesc));
            } else {
                // A section with no visible rows shows a "Coming soon" row whose id is its index
                // plus 20, and g is set to false on it.
                if (!hasVisibleItems) {
                    int comingSoonId = m0_2.d(sectionHeader) + 20;
                    c71 comingSoonItem = c71.e(comingSoonId, AiErrorMessages.localize("即将推出", "Coming soon"));
                    comingSoonItem.g = false;
                    items.add(comingSoonItem);
                }
                items.add(c71.D(null));
            }
        }
        boolean chinese = UpdateManager.getStrings().chinese;
        String prefTitle = chinese ? "Wi-Fi 下自动下载更新" : "Auto-download updates on Wi-Fi";
        // Toggle id 14 reads update_auto_download with a default of true. W flips the same key.
        c71 autoDownloadItem = c71.j(14, prefTitle);
        autoDownloadItem.M(LuckgramSettings.getBoolean2("update_auto_download", true));
        items.add(autoDownloadItem);
        String prefDesc = chinese ? "有新版本时，在 Wi-Fi 等不计流量的网络下自动下载安装包，安装仍需你确认。" : "When a new version is out, download it automatically on Wi-Fi or other unmetered networks. Installing still needs your confirmation.";
        items.add(c71.D(prefDesc));
        items.add(c71.e(13, AiErrorMessages.localize("导出诊断日志", "Export diagnostic log")));
        items.add(c71.D(AiErrorMessages.localize("只记录请求的时间、功能、状态和耗时，不含消息内容。出问题时可以导出发给我们。", "Only the time, feature, status and duration of requests are recorded, never message content. Export it and send it to us if something goes wrong.")));
        // The version text view created in createView is added as the last item, so it has to
        // exist before U runs.
        items.add(c71.m(this.infoView));
    }

    @Override
    public final CharSequence V() {
        return AiErrorMessages.localize("Luckgram 功能", "Luckgram Features");
    }

    @Override
    public final void W(c71 item, View view, float touchX) {
        Object itemData = item.G;
        if (itemData instanceof AiNoticeData) {
            AiNoticeData featureData = (AiNoticeData) itemData;
            Utilities.Callback0Return fragmentFactory = featureData.screenFactory;
            String prefKey = featureData.key;
            boolean isRtl = LocaleController.isRTL;
            int itemWidth = view.getMeasuredWidth();
            boolean isClickable = fragmentFactory != null;
            // With a screen factory, a tap outside the 76 dp switch area opens the screen. That
            // area is the right edge in left-to-right layouts and the left edge in RTL. For
            // example, with a 400 px row and 76 dp equal to 228 px, a touch at x 100 opens the
            // screen and a touch at x 200 toggles. Rows without a factory always toggle.
            boolean opensFragment = isClickable ? !(isRtl ? touchX <= ((float) AndroidUtilities.dp(76.0f)) : touchX >= ((float) (itemWidth - AndroidUtilities.dp(76.0f)))) : isClickable;
            if (opensFragment) {
                presentFragment((BaseFragment) featureData.screenFactory.run());
                return;
            }
            boolean isChecked = LuckgramSettings.isPreferenceEnabled(prefKey);
            boolean newValue = !isChecked;
            j5_2 checkCell = (j5_2) view;
            // Turning a feature on when it has a secondaryAction, or turning it off when it has a
            // toolAction, defers the change to that action. ToggleCallback mode 0 or 1 finishes
            // it. All other cases write the preference and update the switch at once.
            if (!isChecked && featureData.secondaryAction != null) {
                featureData.secondaryAction.send(this, new ToggleCallback(this, featureData, checkCell, 0));
                return;
            } else if (!isChecked || featureData.toolAction == null) {
                LuckgramSettings.setBooleanAndNotify(prefKey, newValue);
                checkCell.setChecked(newValue);
                return;
            } else {
                featureData.toolAction.execute(this, new ToggleCallback(this, featureData, checkCell, 1));
                return;
            }
        }
        switch (item.d) {
            case 10:
                // With consent given, a confirm dialog offers revocation through
                // ToolActionHandler(7); without it, the consent prompt is shown.
                if (AiClient.getInstance().isConsentGiven()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                    builder.a.Q = AiErrorMessages.localize("撤回 AI 授权？", "Revoke AI consent?");
                    builder.a.S = AiErrorMessages.localize("撤回后，下次使用 AI 功能时会重新询问。", "You'll be asked again the next time you use an AI feature.");
                    builder.l(AiErrorMessages.localize("撤回", "Revoke"), new ToolActionHandler(7));
                    builder.h(AiErrorMessages.localize("取消", "Cancel"), null);
                    showDialog(builder.a);
                } else {
                    AiClient.requireConsent(getParentActivity(), new ConsentCallback(5));
                }
                break;
            case 11:
                presentFragment(new LinkAccountFragment());
                break;
            case 12:
                presentFragment(new ProFragment());
                break;
            case 13:
                // The log export only starts when an activity is attached, and it runs on
                // ProxyUtils.executor instead of the UI thread.
                if (getParentActivity() != null) {
                    DelayedTask logDump = new DelayedTask(this, 4);
                    Activity activity = getParentActivity();
                    String reason = AiErrorMessages.localize("导出诊断日志", "Export diagnostic log");
                    ProxyUtils.executor.execute(new PasswordCheckCallback(logDump, activity, reason, 24));
                    break;
                }
                break;
            case 14:
                boolean autoDownload = LuckgramSettings.getBoolean2("update_auto_download", true);
                boolean newValue = !autoDownload;
                LuckgramSettings.putBoolean2("update_auto_download", newValue);
                // When auto-download is switched off during a silent download that has no pending
                // dialog, UpdateManager is reset. Switching it on starts autoDownload with the
                // current update info.
                if (autoDownload && UpdateManager.downloading && UpdateManager.silent && UpdateManager.pendingDialog == null) {
                    UpdateManager.reset();
                }
                ((s8_2) view).setChecked(newValue);
                if (!autoDownload) {
                    UpdateManager.autoDownload(UpdateDialogs.getUpdateInfo());
                }
                break;
            default:
                // Ids 30 to 33 are debug actions; any other id falls through with no effect.
                switch (item.d) {
                    case 30:
                        AiClient.getInstance().setUseMock(true);
                        ((s8_2) view).setChecked(true);
                        break;
                    case 31: {
                        AiClient ai = AiClient.getInstance();
                        StringBuilder endpoint = new StringBuilder().append("LuckgramAI self-test (");
                        TranslationCache endpoints = ai.endpoints();
                        String endpointName;
                        // The current endpoint name is read while holding the endpoints lock,
                        // using its items list and index.
                        synchronized (endpoints) {
                            endpointName = (String) ((List) endpoints.items).get(endpoints.index);
                        }
                        showLogDialog(endpoint.append(endpointName).append(")").toString());
                        ai.clearSession();
                        appendLog("1. register + stream chat …");
                        StringBuilder tokenLog = new StringBuilder();
                        int[] messageCount = {0};
                        // The session is cleared first, so the test also exercises registration.
                        // The message counter array and the token buffer are handed to the
                        // callback together with the client.
                        ai.runChatTask(getParentActivity(), "chat", null, null, Collections.singletonList(ChatMessage.userMessage("Say hello to Luckgram in one short sentence.")), true, new com.google.firebase.messaging.p_2(this, messageCount, tokenLog, ai, 6));
                        break;
                    }
                    case 32:
                        AiClient.getInstance().clearSession();
                        try {
                            Toast.makeText(getParentActivity(), "OK", Toast.LENGTH_SHORT).show();
                        } catch (Exception ignored) {
                        }
                        break;
                    case 33: {
                        AiClient ai = AiClient.getInstance();
                        boolean consentGiven = ai.isConsentGiven();
                        ai.setUseMock(true);
                        LuckgramSettings.putBoolean2("ai_consent", false);
                        // The mock's request count is captured after mock mode is forced and
                        // consent is cleared. The callback gets this count and the earlier consent
                        // state. The chat call gets a null activity.
                        int requestBefore = ai.mockClient.requestCount.get();
                        showLogDialog("LuckgramAI consent check");
                        appendLog("consent revoked; calling chat while declining …");
                        ai.runChatTask(null, "chat", null, null, Collections.singletonList(ChatMessage.userMessage("x")), false, new com.google.android.gms.common.api.internal.v_2(this, ai, requestBefore, consentGiven));
                        break;
                    }
                }
        }
    }

    @Override
    public final boolean X(c71 item, View view) {
        // Long presses are never handled.
        return false;
    }

    public final void appendLog(String line) {
        // The builder keeps growing until showLogDialog clears it, and the view is refreshed with
        // the whole log each time.
        StringBuilder log = this.logBuilder.append(line).append('\n');
        TextView textView = this.logView;
        if (textView != null) {
            textView.setText(log);
        }
    }

    public final void showLogDialog(String title) {
        // Each dialog starts with an empty log, and it replaces logView, so later appendLog calls
        // write to the newest dialog.
        this.logBuilder.setLength(0);
        this.logView = new TextView(getParentActivity());
        this.logView.setTextSize(1, 14.0f);
        this.logView.setTextColor(Theme.x0(null, Theme.j5, false));
        int adjacent = AndroidUtilities.dp(24.0f);
        int padding = AndroidUtilities.dp(24.0f);
        this.logView.setPadding(adjacent, AndroidUtilities.dp(8.0f), padding, AndroidUtilities.dp(8.0f));
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.a.Q = title;
        builder.p(this.logView);
        builder.l(AiErrorMessages.localize("好", "OK"), null);
        showDialog(builder.a);
    }

    public final void runImageTest() {
        appendLog("2c. image (url + download with Bearer) …");
        // The image test reports back through TypedDelegate mode 0.
        AiClient.getInstance().generateImage(getParentActivity(), "a small blue paper plane, flat icon", new TypedDelegate(this, 0));
    }

    @Override
    public final View createView(Context context) {
        this.infoView = new TextView(context);
        this.infoView.setTextSize(1, 13.0f);
        this.infoView.setTextColor(Theme.x0(null, Theme.B6, false));
        // Gravity 17 is Gravity.CENTER.
        this.infoView.setGravity(17);
        this.infoView.setPadding(AndroidUtilities.dp(21.0f), AndroidUtilities.dp(14.0f), AndroidUtilities.dp(21.0f), AndroidUtilities.dp(24.0f));
        TextView view = this.infoView;
        String versionName;
        try {
            PackageInfo info = ApplicationLoader.applicationContext.getPackageManager().getPackageInfo(ApplicationLoader.applicationContext.getPackageName(), 0);
            versionName = info.versionName + " (385)";
        } catch (Exception ignored) {
            // If the package lookup throws, the build constant is shown instead, without the
            // suffix.
            versionName = BuildVars.BUILD_VERSION_STRING;
        }
        view.setText(AiErrorMessages.localize("Luckgram " + versionName + "\nLuckgram 是基于 Telegram 开源代码的独立应用", "Luckgram " + versionName + "\nLuckgram is an independent app based on Telegram's open-source code"));
        // The info view is prepared before the superclass creates the view, since U references it.
        return super.createView(context);
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.luckgramSettingsChanged) {
            // The list is only refreshed while it exists.
            z71 listView = this.a;
            if (listView != null) {
                listView.V2.N(true);
            }
        }
    }

    @Override
    public final boolean onFragmentCreate() {
        // This registration is paired with the removal in onFragmentDestroy; without the removal,
        // the center would keep a reference to a destroyed fragment.
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.luckgramSettingsChanged);
        return super.onFragmentCreate();
    }

    @Override
    public final void onFragmentDestroy() {
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.luckgramSettingsChanged);
        super.onFragmentDestroy();
    }

    public static void runTranscribeTest(LuckgramFeaturesFragment self) {
        byte[] pcm = AiClient.buildSineWav(150);
        // The size is shown in whole KB, using integer division of the byte count by 1024.
        self.appendLog("2b. transcribe long file (" + (pcm.length / 1024) + " KB, split) …");
        AiClient.getInstance().transcribeAudio(self.getParentActivity(), pcm, "audio/wav", "zh", new CompletionListener(self, pcm));
    }

    public static void runAccountCheck(LuckgramFeaturesFragment self) {
        self.appendLog("3. GET /v1/me …");
        AiClient ai = AiClient.getInstance();
        Activity parentActivity = self.getParentActivity();
        MultiDelegate multiDelegate = new MultiDelegate(self, 28);
        // The same cancel handle goes to both the request adapter and the consent callback, so the
        // request only runs after requireConsent reports back.
        CancelHandle cancelHandle = new CancelHandle();
        ResultHandler resultHandler = new ResultHandler(multiDelegate, 17);
        androidx.car.app.utils.a_2 callbackAdapter = new androidx.car.app.utils.a_2(ai, cancelHandle, multiDelegate, 11);
        AiClient.requireConsent(parentActivity, new AccountCallback(ai, resultHandler, cancelHandle, callbackAdapter, 2));
    }
}
