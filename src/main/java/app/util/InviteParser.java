/*
 * Builds a TranslationCache from an invite JSON object, holding the first usable link and a
 * normalized chat id; a null object is treated as empty, giving id 0 and a null link.
 */
package app.util;

import org.json.JSONObject;

import app.article.TranslationCache;

public abstract class InviteParser {
    public static TranslationCache parseChatInvite(JSONObject object) {
        if (object == null) {
            JSONObject empty = new JSONObject();
            object = empty;
        }
        long rawId = object.optLong("chat_id", 0L);
        // ids below -10^12 are mapped back to positive ids, other non-positive ids become 0
        long chatId = rawId < -1000000000000L ? (-rawId - 1000000000000L) : (rawId > 0L ? rawId : 0L);
        return new TranslationCache(2, InviteParser.findFirstUrl(object, new String[]{"chat_link", "invite_link", "url", "link"}), chatId, 2);
    }

    public static String findFirstUrl(JSONObject object, String... keys) {
        for(String key: keys) {
            // Keys are tried in the given order, and org.json isNull skips both absent and
            // JSON-null keys.
            if(object.isNull(key)) continue;
            String value = object.optString(key, "");
            if(value == null) continue;
            if(value.startsWith("tg://") ? value.length() > 5: (value.startsWith("https://t.me/") && value.length() > 13) || (value.startsWith("https://telegram.me/") && value.length() > 20)) return value;
        }
        // null when no key holds an accepted link.
        return null;
    }
}
