/*
 * Drives the in-app update flow from a JSON record stored under the settings key update_info.
 * getUpdateInfo parses that record on every call and compares it with the local version 13.0.3 and
 * code 385, deciding whether an update exists and whether it is required. checkUpdate shows or
 * removes a full-screen blocking dialog based on that result, and keeps it in the static
 * updateDialog so a second one is not stacked. showDialog offers an optional update.
 * downloadUpdate either installs an APK that is already downloaded, or shows a progress dialog and
 * starts the download through UpdateManager. Every user-facing string switches between Chinese and
 * English.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.LaunchActivity;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;
import app.bitstream.LocalizedStrings;
import app.translate.TranslateSource;
import app.translate2.TranslationDispatcher;
import app.update.BackKeyListener;
import app.update.RawUpdateInfo;
import app.update.UpdateInfo;
import app.update.UpdateManager;

public abstract class UpdateDialogs {
    /**
     * Holds the blocking dialog while it is up, otherwise null. It is cleared on dismiss and when
     * show fails, which lets checkUpdate show the dialog again later.
     */
    public static Dialog updateDialog;
    public static long lastShownTime;
    public static boolean updateRequired;

    /**
     * Shows the blocking dialog while a required update exists and removes it once the stored
     * info stops requiring one. Nothing happens if the dialog is already visible or the activity is
     * finishing.
     */
    public static void checkUpdate(LaunchActivity activity) {
        // The stored record is parsed again on each call, so a newly saved update_info takes
        // effect at the next check.
        UpdateInfo info = getUpdateInfo();
        if (info.required) {
            if (!activity.isFinishing()
                    && (updateDialog == null || !updateDialog.isShowing())) {
                showBlockingDialog(activity, info);
            }
        } else if (updateDialog != null) {
            // Failures on dismiss are ignored, and the reference is dropped either way so a later
            // required update can show a fresh dialog.
            try { updateDialog.dismiss(); } catch (Exception ignored) {}
            updateDialog = null;
        }
    }

    private static void showBlockingDialog(LaunchActivity activity, UpdateInfo info) {
        // A full-screen dialog that ignores cancel and touches outside it.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        // Clearing the static reference on dismiss stops checkUpdate from treating a closed dialog
        // as still showing.
        dialog.setOnDismissListener(d -> updateDialog = null);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = AndroidUtilities.dp(32);
        layout.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        title.setTypeface(AndroidUtilities.bold());
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Theme.getColor(null, Theme.key_titleText, false));
        title.setText(AiErrorMessages.localize("需要更新", "Update required"));
        layout.addView(title, new LinearLayout.LayoutParams(-1, -2));

        TextView desc = new TextView(activity);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        desc.setGravity(Gravity.CENTER);
        desc.setTextColor(Theme.getColor(null, Theme.key_descriptionText, false));
        LocalizedStrings strings = UpdateManager.getStrings();
        boolean isChinese = strings.chinese;
        // The local and the target versions are both formatted by appendCreditCount from a code
        // and a name; the local pair is 385 and 13.0.3.
        String version = strings.appendCreditCount(385L, "13.0.3");
        String newVersion = strings.appendCreditCount(info.versionCode, info.versionName);
        String updateReason = isChinese
                ? "当前版本 " + version + " 已停止支持，请更新到 " + newVersion + " 后继续使用。"
                : "Version " + version + " is no longer supported. Update to " + newVersion + " to continue.";
        // When a changelog is present, it follows the fixed message after a blank line.
        if (!TextUtils.isEmpty(info.description)) {
            updateReason += "\n\n" + info.description;
        }
        desc.setText(updateReason);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(-1, -2);
        descParams.topMargin = AndroidUtilities.dp(12);
        layout.addView(desc, descParams);

        TextView btn = new TextView(activity);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        btn.setTypeface(AndroidUtilities.bold());
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(Theme.getColor(null, Theme.key_buttonText, false));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(AndroidUtilities.dp(8));
        bg.setColor(Theme.getColor(null, Theme.key_buttonBackground, false));
        btn.setBackground(bg);
        btn.setText(AiErrorMessages.localize("更新", "Update"));
        btn.setOnClickListener(v -> downloadUpdate(activity, info));
        // In these LayoutParams, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the button fills
        // the width at a fixed height of 48dp.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(-1, AndroidUtilities.dp(48));
        btnParams.topMargin = AndroidUtilities.dp(24);
        layout.addView(btn, btnParams);

        ScrollView sv = new ScrollView(activity);
        // Fill-viewport stretches the frame to the screen height, so the CENTER gravity centres
        // short content vertically while a long changelog still scrolls.
        sv.setFillViewport(true);
        FrameLayout fl = new FrameLayout(activity);
        fl.addView(layout, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
        sv.addView(fl, new FrameLayout.LayoutParams(-1, -1));
        sv.setBackgroundColor(Theme.getColor(null, Theme.key_windowBackground, false));

        dialog.setContentView(sv);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setLayout(-1, -1);
            // With no window background, the scroll view's themed window colour covers the whole
            // full-screen area.
            w.setBackgroundDrawable(null);
        }

        // The reference is set before show. If show throws, it is cleared so the next checkUpdate
        // tries again.
        updateDialog = dialog;
        try { dialog.show(); } catch (Exception e) { updateDialog = null; }
    }

    public static void showDialog(Activity activity, UpdateInfo info, boolean silent) {
        // Does nothing when there is no activity or when VersionUtils.isAllowedUrl rejects the
        // URL.
        if (activity == null || !VersionUtils.isAllowedUrl(info.url)) return;
        LocalizedStrings strings = UpdateManager.getStrings();
        boolean isChinese = strings.chinese;

        // A silent call, or one with no changelog to display, skips the prompt and goes straight
        // to downloadUpdate.
        if (silent || TextUtils.isEmpty(info.description)) {
            downloadUpdate(activity, info);
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String newVersion = strings.appendCreditCount(info.versionCode, info.versionName);
        AlertDialog dialog = builder.a;
        dialog.Q = isChinese
                ? "新版本 " + newVersion
                : "Version " + newVersion;
        dialog.S = info.description;
        // The confirm button is wired to a TranslationDispatcher built from the activity and the
        // info. The "Later" button gets no listener.
        builder.setPositiveButton(
                isChinese ? "立即更新" : "Update now",
                new TranslationDispatcher(5, activity, info)
        );
        builder.setNegativeButton(
                isChinese ? "以后再说" : "Later",
                null
        );
        builder.show();
    }

    public static void downloadUpdate(Activity activity, UpdateInfo info) {
        // Check if already downloaded
        File cached = UpdateManager.getDownloadedFile(info);
        // A file returned by getDownloadedFile is installed directly, with no progress dialog and
        // no new download.
        if (cached != null) {
            UpdateManager.installApk(activity, cached);
            return;
        }

        // Download via UpdateManager with progress dialog
        LocalizedStrings strings = UpdateManager.getStrings();
        boolean isChinese = strings.chinese;
        AlertDialog dialog = new AlertDialog(activity, 2, null);
        dialog.setTitle(isChinese
                ? "正在下载 " + strings.appendCreditCount(info.versionCode, info.versionName)
                : "Downloading " + strings.appendCreditCount(info.versionCode, info.versionName));
        // When the size is zero or negative, the message is a single space instead of a formatted
        // size.
        dialog.setMessage(info.size > 0 ? AndroidUtilities.formatFileSize(info.size) : " ");
        dialog.setCanceledOnTouchOutside(false);
        // Cancel and touches outside do not close the progress dialog; its negative button carries
        // the TranslateSource listener.
        dialog.setCancelable(false);

        String cancelText = isChinese ? "取消" : "Cancel";
        TranslateSource byteStream = new TranslateSource(12);
        dialog.negativeText = cancelText;
        dialog.negativeListener = byteStream;
        // A single-element array holding the progress listener, which is built from the dialog,
        // the activity and the strings and then passed to startDownload.
        final DownloadProgressListener[] listenerRef = {new DownloadProgressListener(dialog, activity, strings, 17)};

        try {
            dialog.show();
        } catch (Exception e) {
            // If the progress dialog cannot be shown, the download is never started.
            return;
        }

        // Start download through UpdateManager
        UpdateManager.startDownload(info, false, listenerRef[0]);
    }

    public static UpdateInfo getUpdateInfo() {
        // An absent or empty setting yields no record, and any JSON or parse failure is swallowed.
        // Both cases end in UpdateInfo.NONE.
        String json = LuckgramSettings.getString2("update_info", "");
        RawUpdateInfo raw = null;
        if (json != null && !json.isEmpty()) {
            try {
                raw = VersionParser.parse(new JSONObject(json));
            } catch (Exception ignored) {}
        }

        boolean isChinese = AiErrorMessages.isChineseLocale();
        UpdateInfo info = UpdateInfo.NONE;

        if (raw != null) {
            String minVersion = raw.minVersion;
            long versionCode = raw.versionCode;
            String changelogZh = raw.changelogZh;
            String changelogEn = raw.changelogEn;
            String apkUrl = raw.url;
            String latestVersion = raw.latestVersion;
            long size = raw.size;

            // Only an https URL is accepted. Any other scheme, or an invalid local version string,
            // leaves the result as NONE.
            if (apkUrl.startsWith("https://")) {
                boolean validCurrentVersion = VersionParser.isValid("13.0.3");
                if (validCurrentVersion) {
                    // updateRequired: local version < required min version
                    boolean required = VersionParser.isValid(minVersion)
                            && VersionParser.compare("13.0.3", minVersion) < 0;

                    // hasUpdate: latest version > current version
                    boolean hasUpdate = false;
                    // Example: latest 13.0.4 compares above 13.0.3, so hasUpdate is true. With
                    // latest 13.0.3 the code decides: 386 means an update, while 385 or an unset 0
                    // does not.
                    if (VersionParser.isValid(latestVersion)) {
                        int cmp = VersionParser.compare(latestVersion, "13.0.3");
                        if (cmp != 0) {
                            hasUpdate = cmp > 0;
                        } else if (versionCode > 0) {
                            hasUpdate = versionCode > 385;
                        }
                    }

                    if (required || hasUpdate) {
                        // A Chinese locale prefers the Chinese changelog and any other locale
                        // prefers the English one; each falls back to the other language when its
                        // own text is empty.
                        String description = isChinese
                                ? (!changelogZh.isEmpty() ? changelogZh : changelogEn)
                                : (!changelogEn.isEmpty() ? changelogEn : changelogZh);
                        String updateVersion = (VersionParser.isValid(latestVersion))
                                ? latestVersion : minVersion;
                        // Code, checksum and size are kept only when the latest version is valid
                        // and is either newer than the local one or at least the minimum. Example:
                        // minimum 13.1.0 with latest 13.0.2 makes the update required, but
                        // hasDetails is false, giving code 0, an empty checksum and size 0.
                        boolean hasDetails = VersionParser.isValid(latestVersion)
                                && (hasUpdate || VersionParser.compare(latestVersion, minVersion) >= 0);
                        long updateCode = hasDetails ? versionCode : 0;
                        String updateChecksum = hasDetails ? raw.checksum : "";
                        long updateSize = hasDetails ? size : 0;

                        // The first flag is always true on this path. The second is the required
                        // flag that checkUpdate reads.
                        info = new UpdateInfo(required || hasUpdate, required,
                                updateVersion, apkUrl, description, updateCode,
                                updateChecksum, updateSize);
                    }
                }
            }
        }
        return info;
    }
}
