package androidx.emoji2.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.telegram.messenger.ApplicationLoader;

/**
 * Private notes store (the fork's own, under this short name). One preferences file per account;
 * per dialog: "n_&lt;did&gt;" the note text, "t_&lt;did&gt;" the time it was saved (ms),
 * "e_&lt;did&gt;" whether the note card is expanded.
 */
public abstract class w_2 {

    /** The notes preferences of an account, or null before the app context is set. */
    public static SharedPreferences m(int account) {
        Context context = ApplicationLoader.applicationContext;
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("luckgram_notes_" + account, Context.MODE_PRIVATE);
    }

    /** The note of a dialog, or null when there is none. */
    public static String j(int account, long dialogId) {
        SharedPreferences prefs = m(account);
        return prefs == null ? null : prefs.getString("n_" + dialogId, null);
    }

    /** Stores the note of a dialog with the current time; null or empty text deletes it. */
    public static void p(int account, String text, long dialogId) {
        SharedPreferences prefs = m(account);
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (TextUtils.isEmpty(text)) {
            editor.remove("n_" + dialogId).remove("t_" + dialogId).remove("e_" + dialogId);
        } else {
            editor.putString("n_" + dialogId, text).putLong("t_" + dialogId, System.currentTimeMillis());
        }
        editor.apply();
    }
}
