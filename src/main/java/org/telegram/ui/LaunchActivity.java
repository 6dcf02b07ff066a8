package org.telegram.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.folders.RunnableDispatcher;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.regex.Pattern;

/**
 * The program's start: sets the messenger client stand-in going and shows the chat list.
 * Back closes the top screen, and the last one closes the app.
 */
public class LaunchActivity extends Activity implements org.telegram.messenger.NotificationCenter.NotificationCenterDelegate {
    public static final Pattern linkPattern = Pattern.compile("^(?:https?://)?(?:t\\.me|telegram\\.me)/([^/?#]+)");
    public static LaunchActivity instance;
    public ActionBarLayout actionBarLayout;
    public org.telegram.ui.Components.hf0 passcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationLoader.init(this);
        instance = this;
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        // First start: the welcome screen (privacy policy, onboarding, login) until onboarding is done.
        BaseFragment main = app.ai3.LuckgramSettings.getBoolean2("onboarding_done", false)
                ? new DialogsActivity() : new app.onboarding.OnboardingWelcomeFragment();
        main.actionBar = main.createActionBar(this);
        actionBarLayout.presentFragment(main, false);
        app.ai3.RemoteConfigFetcher.startBackgroundFetch();
        // Update check at start and whenever a fetched config brings the update info.
        org.telegram.messenger.NotificationCenter.getGlobalInstance().addObserver(this, org.telegram.messenger.NotificationCenter.luckgramSettingsChanged);
        checkUpdate();
        // The privacy-policy prompt, shown when the remote policy version is newer than the accepted one.
        new RunnableDispatcher(this, 27).run();
        // The built-in proxy core starts with the app, with the stored nodes.
        app.xray.XrayManager.syncWithProxyList(true);
        // The People Nearby expiry reminder is set again at each start (a reboot drops the alarm).
        app.nearby.NearbyReminders.rescheduleReminder();
        onNewIntent(getIntent());
        // The app lock: at start and after autoLockIn seconds away, while a passcode is set.
        if (!android.text.TextUtils.isEmpty(org.telegram.messenger.SharedConfig.passcodeHash)) {
            showPasscodeView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        org.telegram.messenger.SharedConfig.lastPauseTime = android.os.SystemClock.elapsedRealtime() / 1000;
    }

    @Override
    protected void onResume() {
        super.onResume();
        long away = android.os.SystemClock.elapsedRealtime() / 1000 - org.telegram.messenger.SharedConfig.lastPauseTime;
        if (!android.text.TextUtils.isEmpty(org.telegram.messenger.SharedConfig.passcodeHash) && away >= org.telegram.messenger.SharedConfig.autoLockIn) {
            showPasscodeView();
        }
        // An update waiting for the "install unknown apps" permission installs once it is given.
        if (app.update.UpdateManager.pendingInstallFile != null && getPackageManager().canRequestPackageInstalls()) {
            java.io.File apk = new java.io.File(app.update.UpdateManager.getUpdateDir(), app.update.UpdateManager.pendingInstallFile);
            app.update.UpdateManager.pendingInstallFile = null;
            app.update.UpdateManager.installApk(this, apk);
        }
        app.util.CloudBackupUtils.runWeeklyBackupIfDue();
    }

    /** The client's passcode screen over the whole app; the right passcode takes it away. */
    private void showPasscodeView() {
        if (passcodeView == null) {
            passcodeView = new org.telegram.ui.Components.hf0(this);
            passcodeView.setBackgroundColor(0xffffffff);
            passcodeView.onUnlocked = () -> {
                passcodeView.setVisibility(android.view.View.GONE);
                actionBarLayout.setVisibility(android.view.View.VISIBLE);
            };
            addContentView(passcodeView, new android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.CENTER));
        }
        actionBarLayout.setVisibility(android.view.View.INVISIBLE);
        passcodeView.setVisibility(android.view.View.VISIBLE);
        passcodeView.l(false, -1, -1, null);
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // The People Nearby expiry reminder opens that page.
        if (intent != null && intent.getBooleanExtra("luckgram_open_nearby", false)) {
            actionBarLayout.getLastFragment().presentFragment(new app.nearby.NearbyFragment());
        }
    }

    /** A required update blocks the app; a newer optional one is offered, at most once a day. */
    private void checkUpdate() {
        app.core.UpdateDialogs.checkUpdate(this);
        app.update.UpdateInfo info = app.core.UpdateDialogs.getUpdateInfo();
        if (info.valid && !info.required && System.currentTimeMillis() - app.core.UpdateDialogs.lastShownTime > 24 * 3600 * 1000L) {
            app.core.UpdateDialogs.lastShownTime = System.currentTimeMillis();
            app.core.UpdateDialogs.showDialog(this, info, false);
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (instance == this && (args.length == 0 || args[0] == null || "update_info".equals(args[0]))) {
            checkUpdate();
        }
    }

    public void switchToAccount(int account) {
        org.telegram.messenger.UserConfig.selectedAccount = account;
    }

    public static BaseFragment getLastFragment() {
        return instance == null ? null : instance.actionBarLayout.getLastFragment();
    }

    /** Results of activities started by a screen (file pickers, ...) go to the top screen. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        BaseFragment top = actionBarLayout.getLastFragment();
        if (top != null) {
            top.onActivityResultFragment(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseFragment top = actionBarLayout.getLastFragment();
        if (top != null) {
            top.onRequestPermissionsResultFragment(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        if (passcodeView != null && passcodeView.getVisibility() == android.view.View.VISIBLE || !actionBarLayout.onBackPressed()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        org.telegram.messenger.NotificationCenter.getGlobalInstance().removeObserver(this, org.telegram.messenger.NotificationCenter.luckgramSettingsChanged);
        super.onDestroy();
    }
}
