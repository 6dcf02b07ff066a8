// Stand-in for the messenger client's AlertsCreator (outside code, short name c5_2): the shared
// dialogs. p0 opens a web link (the client's "open this link?" check is not stood in).
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.BaseFragment;

import browser.LinkOpener;

public class c5_2 {
    /** Shows the server error of req to the user (its text as a toast). */
    public static void e0(int account, org.telegram.tgnet.TLRPC.TL_error error, BaseFragment fragment, org.telegram.tgnet.TLObject req) {
        if (error == null || fragment == null || fragment.getParentActivity() == null) {
            return;
        }
        android.widget.Toast.makeText(fragment.getParentActivity(), error.text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void p0(BaseFragment fragment, String url, boolean punycode, boolean ask) {
        if (fragment == null || fragment.getParentActivity() == null) {
            return;
        }
        LinkOpener.openUrl(fragment.getParentActivity(), url);
    }

    /**
     * Confirms sending count messages to a chat where messages cost Stars, then runs after with
     * the price. The stand-in's chats are free: after runs at once with 0.
     */
    public static void Z(int account, int count, long dialogId, org.telegram.messenger.Utilities.Callback<Long> after) {
        after.run(0L);
    }

    /** Keeps the day picker within the days of the picked month and year. */
    public static void c(NumberPicker dayPicker, NumberPicker monthPicker, NumberPicker yearPicker) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(yearPicker.getValue(), monthPicker.getValue(), 1);
        int days = calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        dayPicker.setMaxValue(days);
        if (dayPicker.getValue() > days) {
            dayPicker.setValue(days);
        }
    }

    /**
     * The schedule picker: a time picker; the picked time (today, or tomorrow when it has passed)
     * goes to the listener as (unix time in seconds, 0, true): the schedule date first, as the
     * listener hands it on to SendMessageParams.of's scheduleDate.
     */
    public static void K(android.content.Context context, long dialogId, SeekChangeListener listener, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        if (context == null || listener == null) {
            return;
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        new android.app.TimePickerDialog(context, (view, hour, minute) -> {
            java.util.Calendar at = java.util.Calendar.getInstance();
            at.set(java.util.Calendar.HOUR_OF_DAY, hour);
            at.set(java.util.Calendar.MINUTE, minute);
            at.set(java.util.Calendar.SECOND, 0);
            if (at.getTimeInMillis() <= System.currentTimeMillis()) {
                at.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            listener.onSeekChanged((int) (at.getTimeInMillis() / 1000), 0, true);
        }, now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE), true).show();
    }

    /**
     * A simple confirm alert: title, message, a positive button that runs onConfirm and a Cancel
     * button. The caller shows it.
     */
    public static org.telegram.ui.ActionBar.AlertDialog N(android.content.Context context, org.telegram.ui.ActionBar.h6_2 resourcesProvider,
                                                          String title, String message, String positiveText, Runnable onConfirm) {
        org.telegram.ui.ActionBar.AlertDialog.Builder builder = new org.telegram.ui.ActionBar.AlertDialog.Builder(context, resourcesProvider);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, (dialog, which) -> {
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        builder.setNegativeButton(org.telegram.messenger.LocaleController.getString(org.telegram.messenger.R.string.Cancel), null);
        return builder.create();
    }
}
