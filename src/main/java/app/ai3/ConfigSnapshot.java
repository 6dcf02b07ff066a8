/*
 * Holds one immutable copy of the remote configuration: a version tag, a time-to-live, the fetch
 * time, and two JSON maps for values and feature flags. parse builds it from a server or stored
 * JSON object, and toJson writes it back with fetched_at added, in the shape
 * LuckgramSettings.currentConfig reads back.
 */
package app.ai3;

import org.json.JSONObject;

public final class ConfigSnapshot {

    public final String version;
    public final long ttl;
    public final long fetchedAt;
    public final JSONObject values;
    public final JSONObject features;
    /**
     * Fallback when nothing is cached: no version, zero ttl and fetch time, and empty maps.
     */
    public static final ConfigSnapshot EMPTY = new ConfigSnapshot(null, 0L, 0L, new JSONObject(), new JSONObject());

    public ConfigSnapshot(String version, long ttl, long fetchedAt, JSONObject values, JSONObject features) {
        this.version = version;
        this.ttl = ttl;
        this.fetchedAt = fetchedAt;
        this.values = values;
        this.features = features;
    }

    public static ConfigSnapshot parse(JSONObject root, long fetchedAt) {
        // Values are read from "values" and flags from "features"; an object with neither
        // is treated as a flat values map.
        JSONObject values = root.optJSONObject("values");
        JSONObject features = root.optJSONObject("features");
        if (values == null && features == null) {
            values = root; // flat shape
        }
        // A numeric version such as 7 becomes the string "7"; a missing or JSON-null version stays
        // null.
        String version = root.has("version") && !root.isNull("version") ? String.valueOf(root.opt("version")) : null;
        // A negative ttl is clamped to 0, and a missing map becomes an empty object, so values and
        // features are never null.
        return new ConfigSnapshot(
                version,
                Math.max(0L, root.optLong("ttl", 0L)),
                fetchedAt,
                values != null ? values : new JSONObject(),
                features != null ? features : new JSONObject()
        );
    }

    /**
     * Only a real JSON boolean counts; the string "true" or a number returns the fallback.
     */
    public final boolean getBoolean(String key, boolean fallback) {
        Object o = values.opt(key);
        return o instanceof Boolean ? (Boolean) o : fallback;
    }

    public final String toJson() {
        try {
            org.json.JSONObject o = new org.json.JSONObject();
            if (version != null) {
                o.put("version", version);
            }
            o.put("ttl", ttl);
            o.put("fetched_at", fetchedAt);
            o.put("values", values);
            o.put("features", features);
            return o.toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
