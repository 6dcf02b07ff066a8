/*
 * Central access to the app's local preferences and to the cached remote configuration. Local
 * values live in the "luckgram_settings" SharedPreferences, and the remote config is held in
 * cachedConfig and mirrored to the "_remote_config" key so it survives restarts. A feature counts
 * as on only when both the remote flag and the local preference allow it. Every preference write
 * here posts a change notification on the UI thread through LuckgramWorker.
 */
package app.ai3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.Utilities;

public abstract class LuckgramSettings {

    /**
     * Set lazily by getPrefs on first use.
     */
    public static SharedPreferences prefs;
    /**
     * Null until the first read or update; it is assigned under the class lock in currentConfig,
     * applyRemoteConfig and markConfigFetched.
     */
    public static ConfigSnapshot cachedConfig;

    /**
     * E.g. account 2 and key "lang" give "acc2.lang".
     */
    public static String scopedKey(int account, String key) {
        return "acc" + account + "." + key;
    }

    public static boolean isEnabled(String key) {
        return isRemoteFeatureEnabled(key) && isPreferenceEnabled(key);
    }

    /** Local preference value, defaulting to the catalog entry's default. */
    public static boolean isPreferenceEnabled(String key) {
        AiNoticeData feature = null;
        // Linear search of the catalog; a key with no entry defaults to false.
        for (AiNoticeData f : FeatureCatalog.features) {
            if (f.key.equals(key)) {
                feature = f;
                break;
            }
        }
        return getBoolean2(key, feature != null && feature.enabledByDefault);
    }

    /** Remote flag from "features", else "features.<key>.enabled" in values; true when absent. */
    public static boolean isRemoteFeatureEnabled(String key) {
        ConfigSnapshot snapshot = currentConfig();
        Object direct = snapshot.features.opt(key);
        if (direct instanceof Boolean) {
            return (boolean) direct;
        }
        // E.g. with no "features" entry for "x", a values key "features.x.enabled" set to false
        // turns it off.
        Object nested = snapshot.values.opt("features." + key + ".enabled");
        if (nested instanceof Boolean) {
            return (boolean) nested;
        }
        // Absence means enabled, so a feature works until the server turns it off.
        return true;
    }

    public static void applyRemoteConfig(JSONObject root) {
        // Parsing happens outside the lock; only the swap of cachedConfig is guarded.
        ConfigSnapshot parsed = ConfigSnapshot.parse(root, System.currentTimeMillis());
        ConfigSnapshot snapshot;
        synchronized (LuckgramSettings.class) {
            snapshot = parsed;
            cachedConfig = snapshot;
        }
        // Stores the snapshot so that currentConfig can rebuild it after a restart.
        getPrefs().edit().putString("_remote_config", snapshot.toJson()).apply();
        // The update offer that comes with the config ("app.update") is what UpdateDialogs reads.
        JSONObject update = snapshot.values.optJSONObject("app.update");
        // An absent offer is stored as an empty string, which replaces any earlier offer.
        getPrefs().edit().putString("update_info", update == null ? "" : update.toString()).apply();
        // A null key signals that any setting may have changed.
        notifyChanged(null);
    }

    /**
     * Used on a 304 reply: every field is kept and only fetchedAt moves to now.
     */
    public static void markConfigFetched() {
        ConfigSnapshot snapshot;
        synchronized (LuckgramSettings.class) {
            // currentConfig synchronizes on the same class lock, so this call re-enters it without
            // blocking.
            ConfigSnapshot current = currentConfig();
            snapshot = new ConfigSnapshot(current.version, current.ttl, System.currentTimeMillis(), current.values, current.features);
            cachedConfig = snapshot;
        }
        getPrefs().edit().putString("_remote_config", snapshot.toJson()).apply();
    }

    public static void notifyChanged(String key) {
        // Kind 0 of LuckgramWorker posts the settings-changed notification with this key.
        AndroidUtilities.runOnUIThread(new LuckgramWorker(key, 0));
    }

    public static SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = ApplicationLoader.applicationContext.getSharedPreferences("luckgram_settings", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * Loads from prefs once; a missing, empty or unparsable stored value yields EMPTY, which is
     * then cached so the store is not read again.
     */
    public static synchronized ConfigSnapshot currentConfig() {
        if (cachedConfig == null) {
            String raw = getPrefs().getString("_remote_config", null);
            ConfigSnapshot parsed = ConfigSnapshot.EMPTY;
            if (raw != null && !raw.isEmpty()) {
                try {
                    JSONObject root = new JSONObject(raw);
                    // Restores the original fetch time from the stored fetched_at, or 0 if it is
                    // absent.
                    parsed = ConfigSnapshot.parse(root, root.optLong("fetched_at", 0L));
                } catch (Exception ignored) {
                }
            }
            cachedConfig = parsed;
        }
        return cachedConfig;
    }

    public static void removePref(String key) {
        getPrefs().edit().remove(key).apply();
        notifyChanged(key);
    }

    /**
     * Stores the value and notifies first, then runs the catalog entry's callbackHandler, if there
     * is one, with the new value on the calling thread.
     */
    public static void setBooleanAndNotify(String key, boolean value) {
        putBoolean2(key, value);
        AiNoticeData feature = null;
        for (AiNoticeData f : FeatureCatalog.features) {
            if (f.key.equals(key)) {
                feature = f;
                break;
            }
        }
        if(feature != null && feature.callbackHandler != null)
            feature.callbackHandler.run(value);
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putBoolean2(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
        notifyChanged(key);
    }

    public static String getString2(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    /**
     * A null value removes the key, so later reads get their default.
     */
    public static void putString2(String key, String value) {
        if (value == null) {
            getPrefs().edit().remove(key).apply();
        } else {
            getPrefs().edit().putString(key, value).apply();
        }
        notifyChanged(key);
    }

    public static String getScopedString(int account, String key, String defValue) {
        return getString2(scopedKey(account, key), defValue);
    }

    public static void putScopedString(int account, String key, String value) {
        putString2(scopedKey(account, key), value);
    }

    /**
     * Any JSON number is truncated to long, e.g. 2.9 gives 2; a non-number, a numeric string
     * included, gives defValue.
     */
    public static long getRemoteLong(long defValue, String key) {
        Object value = currentConfig().values.opt(key);
        return value instanceof Number ? ((Number) value).longValue() : defValue;
    }
}
