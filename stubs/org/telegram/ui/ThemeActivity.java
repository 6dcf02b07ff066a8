// Stand-in for the messenger client's ThemeActivity (outside code): the chat settings page. The
// stand-in lists only its "Show 18+ content" switch (kept in the app's main preferences), and
// C0 is the confirmation the client shows before sensitive content is switched on.
package org.telegram.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Cells.s8_2;
import org.telegram.ui.Components.c71;
import org.telegram.ui.Components.q71;
import org.telegram.ui.Components.t71;

import java.util.ArrayList;

public class ThemeActivity extends t71 {
    public static final int THEME_TYPE_BASIC = 0;
    public static final int THEME_TYPE_NIGHT = 1;
    public static final int THEME_TYPE_OTHER = 2;
    private static final int ROW_SENSITIVE = 1;

    public final int currentType;

    public ThemeActivity(int type) {
        currentType = type;
    }

    private static SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public static boolean isSensitiveContentShown() {
        return prefs().getBoolean("sensitive_content", false);
    }

    @Override
    public void U(ArrayList items, q71 adapter) {
        items.add(c71.u("Sensitive content"));
        items.add(c71.j(ROW_SENSITIVE, "Show 18+ content").M(isSensitiveContentShown()));
        items.add(c71.D("Show media that may contain explicit content in public channels and groups."));
    }

    @Override
    public CharSequence V() {
        return "Chat Settings";
    }

    @Override
    public void W(c71 item, View view, float x) {
        if (item.d != ROW_SENSITIVE) {
            return;
        }
        if (isSensitiveContentShown()) {
            prefs().edit().putBoolean("sensitive_content", false).apply();
            ((s8_2) view).setChecked(false);
            return;
        }
        C0(currentAccount, getParentActivity(), value -> {
            if (Boolean.TRUE.equals(value)) {
                prefs().edit().putBoolean("sensitive_content", true).apply();
                ((s8_2) view).setChecked(true);
            }
        }, getResourceProvider());
    }

    @Override
    public boolean X(c71 item, View view) {
        return false;
    }

    /** Asks before sensitive content is shown; the callback gets TRUE or FALSE. */
    public static void C0(Object account, Activity activity, Utilities.Callback callback, h6_2 resourcesProvider) {
        if (activity == null) {
            callback.run(Boolean.FALSE);
            return;
        }
        boolean[] answered = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, 0, resourcesProvider);
        builder.a.Q = "Show 18+ content?";
        builder.a.S = "Do you want to see media that may contain explicit content?";
        builder.l("Show", (dialog, which) -> {
            answered[0] = true;
            callback.run(Boolean.TRUE);
        });
        builder.h("Cancel", (dialog, which) -> {
            answered[0] = true;
            callback.run(Boolean.FALSE);
        });
        builder.a.setOnDismissListener(d -> {
            if (!answered[0]) {
                callback.run(Boolean.FALSE);
            }
        });
        builder.q();
    }
}
