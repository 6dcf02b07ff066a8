/*
 * Builds and shows the per-chat media retention picker and produces the matching short label.
 * showKeepMediaDialog reads the chat's exception and category default from the fragment's
 * CacheByChatsController. It lists a default row followed by one row per entry of keepMediaValues,
 * and gives each row a click listener carrying the builder, controller, chat id and caller's
 * listener. describeKeepMedia repeats the same exception-then-default lookup, so the dialog's
 * default label and the summary text agree. sizeLimitsGb and formatSizeLimit are separate helpers
 * for gigabyte caps.
 */
package app.cache.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ai3.AiErrorMessages;

import app.callbacks2.OptionClickListener;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.CacheByChatsController;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Cells.k6_2;
import org.telegram.ui.ir;
import org.telegram.ui.mi_2;

import app.util.ViewLayoutParams;
import app.util.StorageStrings;

public abstract class KeepMediaUtils {
    /**
     * Durations offered as explicit choices; in the dialog their rows sit one index higher because
     * row 0 is the default option.
     */
    public static final int[] keepMediaValues = {
        CacheByChatsController.KEEP_MEDIA_ONE_HOUR,
        CacheByChatsController.KEEP_MEDIA_ONE_DAY,
        CacheByChatsController.KEEP_MEDIA_THREE_DAY,
        CacheByChatsController.KEEP_MEDIA_ONE_WEEK,
        CacheByChatsController.KEEP_MEDIA_ONE_MONTH,
        CacheByChatsController.KEEP_MEDIA_FOREVER
    };

    /**
     * Integer.MAX_VALUE marks the unlimited choice rather than a real size, and formatSizeLimit
     * turns it into a localized label.
     */
    public static final int[] sizeLimitsGb = { 1, 2, 5, 10, 20, 50, Integer.MAX_VALUE };

    public static String formatSizeLimit(int gb) {
        // Example: formatSizeLimit(5) gives "5 GB", while the sentinel returns the localized
        // no-limit text instead of a huge number.
        if (gb == Integer.MAX_VALUE) return AiErrorMessages.localize("不限", "No limit");
        return gb + " GB";
    }

    public static void showKeepMediaDialog(final BaseFragment fragment, final long dialogId, long totalSize, final ir listener) {
        Activity parentActivity = fragment.getParentActivity();
        // Without an attached activity there is nothing to build views with, so the dialog is
        // skipped without any feedback.
        if (parentActivity == null) return;
        final CacheByChatsController cac = fragment.getMessagesController().getCacheByChatsController();
        CacheByChatsController.KeepMediaException exception = cac.getDialogKeepMediaException(dialogId);
        // One extra slot for the default row, giving seven rows for the six durations.
        String[] options = new String[keepMediaValues.length + 1];
        int globalKeepMedia = cac.getDialogKeepMediaType(dialogId, false);
        // A negative type from the controller falls back to type 1 before its duration is looked
        // up; describeKeepMedia applies the same fallback.
        int effectiveGlobal = globalKeepMedia >= 0 ? globalKeepMedia : 1;
        String globalLabelStr = CacheByChatsController.getKeepMediaString(cac.getKeepMedia(effectiveGlobal));
        if (AiErrorMessages.isChineseLocale()) {
            options[0] = "使用分类默认值（" + globalLabelStr + "）";
        } else {
            options[0] = "Use default (" + globalLabelStr + ")";
        }
        // Row 0 stays checked unless the chat's exception matches a listed duration. For example,
        // an exception equal to KEEP_MEDIA_ONE_WEEK (array index 3) checks row 4, while an
        // exception value not in the array leaves row 0 checked.
        int selected = 0;
        for (int i = 0; i < keepMediaValues.length; i++) {
            options[i + 1] = CacheByChatsController.getKeepMediaString(keepMediaValues[i]);
            if (exception != null && exception.keepMedia == keepMediaValues[i]) selected = i + 1;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        ViewGroup container = mi_2.g(parentActivity, 1);
        TextView subtitle = new TextView(parentActivity);
        subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        subtitle.setTextColor(Theme.x0(null, Theme.r5, false));
        // Negative totals are clamped to zero before formatting.
        subtitle.setText(StorageStrings.chatUsesStorage(AndroidUtilities.formatFileSize(Math.max(0, totalSize))));
        container.addView(subtitle, ViewLayoutParams.linearParamsMargins(24, 0, 24, 8, -1, -2));
        for (int i = 0; i < options.length; i++) {
            k6_2 cell = new k6_2(parentActivity, null);
            cell.setPadding(AndroidUtilities.dp(4), 0, AndroidUtilities.dp(4), 0);
            // Each row carries its index as a tag, matching its position in options and so its
            // keepMediaValues entry offset by one.
            cell.setTag(Integer.valueOf(i));
            cell.a(Theme.x0(null, Theme.g7, false), Theme.x0(null, Theme.E5, false));
            cell.b(options[i], selected == i);
            container.addView(cell);
            cell.setOnClickListener(new OptionClickListener(builder, cac, dialogId, listener, 3));
        }
        builder.a.Q = AiErrorMessages.localize("本聊天媒体保留时间", "Keep media for this chat");
        builder.p(container);
        builder.l(LocaleController.getString(R.string.Cancel), null);
        Dialog visibleDialog = fragment.getVisibleDialog();
        AlertDialog bld = builder.a;
        // When the fragment already reports a visible dialog, the alert is shown directly instead
        // of being passed to fragment.showDialog.
        if (visibleDialog != null) {
            bld.show();
        } else {
            fragment.showDialog(bld);
        }
    }

    public static String describeKeepMedia(CacheByChatsController cac, long dialogId) {
        CacheByChatsController.KeepMediaException exception = cac.getDialogKeepMediaException(dialogId);
        // A chat-specific exception wins and is reported as its bare duration, without the default
        // wrapper.
        if (exception != null) return CacheByChatsController.getKeepMediaString(exception.keepMedia);
        int globalKeepMedia = cac.getDialogKeepMediaType(dialogId, false);
        // Mirrors the fallback in showKeepMediaDialog so this summary matches the dialog's default
        // row.
        if (globalKeepMedia < 0) globalKeepMedia = 1;
        String base = CacheByChatsController.getKeepMediaString(cac.getKeepMedia(globalKeepMedia));
        if (AiErrorMessages.isChineseLocale()) return "跟随分类（" + base + "）";
        return "Default (" + base + ")";
    }
}
