/*
 * Removes every key listed in PreferenceKey from the global main settings through a single editor.
 */
package app.util;

import android.content.SharedPreferences;

import org.telegram.messenger.MessagesController;
import org.telegram.ui.Components.PreferenceKey;

public abstract class SettingsCleaner {

    public static void clearSettings() {
        SharedPreferences.Editor editor =
                MessagesController.getGlobalMainSettings().edit();
        for (PreferenceKey key : PreferenceKey.values()) {
            editor.remove(key.key);
        }
        // apply commits all removals together and writes them to disk asynchronously.
        editor.apply();
    }
}
