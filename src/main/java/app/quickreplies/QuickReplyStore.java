/*
 * Stores each account's quick replies as a JSON array of strings in that account's own
 * SharedPreferences file. The first load seeds locale-based defaults. Callers save and then run
 * listeners themselves.
 */
package app.quickreplies;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ai3.AiErrorMessages;

import org.json.JSONArray;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;

/** Persists the user's quick-reply templates per account. */
public abstract class QuickReplyStore {
    public static final int MAX_REPLIES = 100;
    public static final int MAX_REPLY_LENGTH = 1000;

    /** Runnables that are run after the stored replies change. */
    public static final ArrayList listeners = new ArrayList();

    public static SharedPreferences getPreferences(int currentAccount) {
        return ApplicationLoader.applicationContext.getSharedPreferences("luckgram_quick_replies_" + currentAccount, 0);
    }

    public static ArrayList loadReplies(int currentAccount) {
        SharedPreferences preferences = getPreferences(currentAccount);
        // seeded stays false until the first save, so the four defaults are written once. After
        // that, an emptied list loads as empty instead of being reseeded.
        if (!preferences.getBoolean("seeded", false)) {
            ArrayList defaults = AiErrorMessages.isChineseLocale() ? new ArrayList(Arrays.asList(new String[]{"在路上了！", "10 分钟后给你回电话可以吗？", "谢谢，收到。", "抱歉，要晚 5 分钟！"})) : new ArrayList(Arrays.asList(new String[]{"On my way!", "Can I call you back in 10 minutes?", "Thanks, got it.", "Sorry, I'll be 5 minutes late!"}));
            saveReplies(currentAccount, defaults);
            return defaults;
        }
        ArrayList replies = new ArrayList();
        String raw = preferences.getString("items", null);
        // Empty entries are skipped. If the stored text is not a valid JSON array, the error is
        // logged and an empty list is returned.
        if (!TextUtils.isEmpty(raw)) {
            try {
                JSONArray array = new JSONArray(raw);
                for (int i = 0; i < array.length(); i++) {
                    String reply = array.optString(i, null);
                    if (!TextUtils.isEmpty(reply)) {
                        replies.add(reply);
                    }
                }
            } catch (Exception e) {
                FileLog.e(e);
            }
        }
        return replies;
    }

    public static void saveReplies(int currentAccount, List replies) {
        JSONArray array = new JSONArray();
        // Only the first MAX_REPLIES entries are written, so a longer list is cut to 100 when
        // stored.
        for (int i = 0; i < replies.size() && i < MAX_REPLIES; i++) {
            array.put(replies.get(i));
        }
        getPreferences(currentAccount).edit().putString("items", array.toString()).putBoolean("seeded", true).apply();
    }
}
