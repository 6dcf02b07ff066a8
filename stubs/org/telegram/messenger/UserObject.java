// Stand-in for the messenger client's UserObject (outside code): user name helpers.
package org.telegram.messenger;

import android.text.TextUtils;

import org.telegram.tgnet.TLRPC;

/**
 * User name helpers; getUserName gives an empty string for a null user, where the client gives its
 * hidden-name text.
 */
public class UserObject {
    public static String getUserName(TLRPC.User user) {
        if (user == null) {
            return "";
        }
        String name = ((user.first_name == null ? "" : user.first_name) + " " + (user.last_name == null ? "" : user.last_name)).trim();
        return name.isEmpty() && !TextUtils.isEmpty(user.phone) ? "+" + user.phone : name;
    }

    public static boolean isBot(TLRPC.User user) {
        return user != null && user.bot;
    }

    public static String getFirstName(TLRPC.User user) {
        if (user == null) {
            return "";
        }
        if (!TextUtils.isEmpty(user.first_name)) {
            return user.first_name;
        }
        return user.last_name == null ? "" : user.last_name;
    }

    /** The user's public @username, or null when there is none. */
    public static String getPublicUsername(TLRPC.User user) {
        return user == null || TextUtils.isEmpty(user.username) ? null : user.username;
    }

    public static boolean isDeleted(TLRPC.User user) {
        return user == null || user.deleted;
    }
}
