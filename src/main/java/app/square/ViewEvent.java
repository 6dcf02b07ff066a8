/*
 * Record of one impression or view event, with conversion to and from JSON. The JSON keys are
 * type, post_id, tab, rank, dwell_ms and at, where at is a UTC timestamp formatted to whole
 * seconds. toJson omits an empty tab, a negative rank, and dwell_ms unless type is "view".
 * fromJson restores those omissions as "", -1 and 0.
 */
package app.square;

import j$.util.DesugarTimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** 动态曝光与浏览事件。 */
public final class ViewEvent {

    public final String type;
    public final String postId;
    public final String tab;
    public final int rank;
    public final long dwellMs;
    public final long timestamp;

    public ViewEvent(String type, String postId, String tab, int rank, long dwellMs, long timestamp) {
        this.type = type;
        this.postId = postId;
        // A null tab is stored as "", so the isEmpty check in toJson never sees null.
        this.tab = tab != null ? tab : "";
        this.rank = rank;
        this.dwellMs = dwellMs;
        this.timestamp = timestamp;
    }

    public static ViewEvent fromJson(JSONObject obj) {
        // Returns null rather than an event when type or post_id is missing or empty.
        if (obj == null || obj.optString("type").isEmpty() || obj.optString("post_id").isEmpty()) return null;
        long at = 0;
        try {
            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
            fmt.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
            // A missing or unparseable "at" leaves the timestamp at 0. A value with fractional
            // seconds such as "...:56.789Z" also fails to parse, because the pattern expects 'Z'
            // right after the seconds.
            at = fmt.parse(obj.optString("at", "")).getTime();
        } catch (Exception ignored) {}
        return new ViewEvent(obj.optString("type"), obj.optString("post_id"), obj.optString("tab", ""),
                obj.optInt("rank", -1), obj.optLong("dwell_ms", 0), at);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject().put("type", type).put("post_id", postId);
        if (!tab.isEmpty()) obj.put("tab", tab);
        if (rank >= 0) obj.put("rank", rank);
        // Impression events drop dwell_ms here and read it back as 0.
        if ("view".equals(type)) obj.put("dwell_ms", dwellMs);
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        fmt.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
        // The pattern drops milliseconds, so a toJson/fromJson round trip truncates the timestamp
        // to whole seconds.
        obj.put("at", fmt.format(new Date(timestamp)));
        return obj;
    }
}
