// Stand-in for the messenger client's CacheByChatsController (outside code): how long downloaded
// media are kept, per chat type and as per-chat exceptions, stored in the account's preferences.
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class CacheByChatsController {
    public static final int KEEP_MEDIA_FOREVER = Integer.MAX_VALUE;
    public static final int KEEP_MEDIA_ONE_DAY = 0;
    public static final int KEEP_MEDIA_ONE_WEEK = 1;
    public static final int KEEP_MEDIA_ONE_MONTH = 2;
    public static final int KEEP_MEDIA_THREE_DAY = 3;
    public static final int KEEP_MEDIA_ONE_HOUR = 4;

    public static final int KEEP_MEDIA_TYPE_USER = 0;
    public static final int KEEP_MEDIA_TYPE_GROUP = 1;
    public static final int KEEP_MEDIA_TYPE_CHANNEL = 2;

    public static class KeepMediaException {
        public final long dialogId;
        public int keepMedia;

        public KeepMediaException(long dialogId, int keepMedia) {
            this.dialogId = dialogId;
            this.keepMedia = keepMedia;
        }
    }

    public final int currentAccount;
    private final HashMap<Long, KeepMediaException> exceptions = new HashMap<>();

    public CacheByChatsController(int account) {
        currentAccount = account;
        SharedPreferences prefs = prefs();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith("exception_")) {
                long dialogId = Long.parseLong(key.substring(10));
                exceptions.put(dialogId, new KeepMediaException(dialogId, prefs.getInt(key, KEEP_MEDIA_FOREVER)));
            }
        }
    }

    private SharedPreferences prefs() {
        return ApplicationLoader.applicationContext.getSharedPreferences("keep_media_" + currentAccount, Context.MODE_PRIVATE);
    }

    public static String getKeepMediaString(int keepMedia) {
        switch (keepMedia) {
            case KEEP_MEDIA_ONE_HOUR:
                return LocaleController.formatPluralString("Hours", 1);
            case KEEP_MEDIA_ONE_DAY:
                return LocaleController.formatPluralString("Days", 1);
            case KEEP_MEDIA_THREE_DAY:
                return LocaleController.formatPluralString("Days", 3);
            case KEEP_MEDIA_ONE_WEEK:
                return LocaleController.formatPluralString("Weeks", 1);
            case KEEP_MEDIA_ONE_MONTH:
                return LocaleController.formatPluralString("Months", 1);
            default:
                return LocaleController.getString("AutoDeleteNever");
        }
    }

    /** The chat type of a dialog: users are positive ids, chats negative. */
    public int getDialogKeepMediaType(long dialogId, boolean checkException) {
        // Every negative id counts as a group here, so KEEP_MEDIA_TYPE_CHANNEL is never returned
        // and checkException is ignored; the client's controller looks the chat up and tells
        // channels apart.
        return dialogId >= 0 ? KEEP_MEDIA_TYPE_USER : KEEP_MEDIA_TYPE_GROUP;
    }

    /** The keep-media period of a chat type (default: one week for users and groups, forever for channels). */
    public int getKeepMedia(int type) {
        return prefs().getInt("keep_media_type_" + type, type == KEEP_MEDIA_TYPE_CHANNEL ? KEEP_MEDIA_FOREVER : KEEP_MEDIA_ONE_WEEK);
    }

    public KeepMediaException getDialogKeepMediaException(long dialogId) {
        return exceptions.get(dialogId);
    }

    /** Sets (keepMedia >= 0) or removes (keepMedia < 0) the chat's exception. */
    public void setDialogKeepMediaException(long dialogId, int keepMedia) {
        if (keepMedia < 0) {
            exceptions.remove(dialogId);
            prefs().edit().remove("exception_" + dialogId).apply();
        } else {
            exceptions.put(dialogId, new KeepMediaException(dialogId, keepMedia));
            prefs().edit().putInt("exception_" + dialogId, keepMedia).apply();
        }
    }
}
