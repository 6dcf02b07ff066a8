// Stand-in for the messenger client's AlertsCreator (outside code, short name c5_2): the shared
// dialogs. p0 opens a web link (the client's "open this link?" check is not stood in).
package org.telegram.ui.Components;

import org.telegram.ui.ActionBar.BaseFragment;

import browser.LinkOpener;

public class c5_2 {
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
}
